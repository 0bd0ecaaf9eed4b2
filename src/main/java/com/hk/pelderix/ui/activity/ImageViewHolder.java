/*
 * Holds the thumbnail and delete views of one recycled image cell, stored as the view's tag by
 * FeedBackImageAdapter.
 */
package com.hk.pelderix.ui.activity;

import android.widget.ImageView;

/**
 * Image Adapter ViewHolder
 * 
 */
public final class ImageViewHolder {

    public ImageView thumbnail;
    public ImageView deleteButton;

    public ImageViewHolder(FeedBackImageAdapter adapter) {}

}
