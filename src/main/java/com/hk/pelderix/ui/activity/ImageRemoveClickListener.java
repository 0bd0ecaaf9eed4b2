/*
 * Removes one image from the feedback selection by index and tells the adapter to redraw the grid.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 
 * 反馈图片删除监听
 * 
 */
final class ImageRemoveClickListener implements OnClickListener {

    private FeedBackImageAdapter adapter;
    private int position;

    ImageRemoveClickListener(FeedBackImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Calls List.remove(int), so position must still be a valid index into selectedImages when
        // the click happens.
        adapter.activity.selectedImages.remove(position);
        adapter.notifyDataSetChanged();
    }

}
