/*
 * Feeds the feedback screen's image grid directly from activity.selectedImages, plus one extra
 * cell at the end that acts as the add button. getItemViewType tells the two kinds apart by
 * position. getView inflates the add cell fresh each time and recycles image cells through an
 * ImageViewHolder tag. The listeners it attaches reach back through the package-visible activity
 * field to change that same list.
 */
package com.hk.pelderix.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;

/**
 * 反馈图片数据适配器
 * 
 */
public final class FeedBackImageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final FeedBackActivity activity;

    /**
     * Decoded once in the constructor and shared by every add cell.
     */
    private Bitmap placeholder;

    public FeedBackImageAdapter(FeedBackActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        placeholder = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.btn_addimage);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the trailing add cell at index selectedImages.size(); with 3 images, positions
        // 0–2 are type 1 and position 3 is type 0.
        return position == activity.selectedImages.size() ? 0 : 1;
    }

    @Override
    public int getCount() {
        // One more than the image count, so an empty selection still shows the add cell.
        return activity.selectedImages.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // getView reads paths straight from activity.selectedImages by position instead of going
        // through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        int itemViewType = getItemViewType(position);

        if (itemViewType == 0) {
            // The add cell is always inflated anew, even when a recycled view is offered, and its
            // tag is cleared so it carries no holder.
            view = inflater.inflate(R.layout.view_selected_image_item, viewGroup, false);

            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            imageView.setImageBitmap(placeholder);
            imageView.setOnClickListener(new ImageAddClickListener(this));

            view.setTag(null);
        } else if (itemViewType == 1) {
            ImageViewHolder holder = null;
            // With getViewTypeCount at 2, the list hands back only a recycled view of the same
            // type, so a non-null view here already carries the holder set below.
            if (view == null) {
                view = inflater.inflate(R.layout.view_selected_image_item, viewGroup, false);
                holder = new ImageViewHolder(this);
                holder.thumbnail = (ImageView) view.findViewById(R.id.image_view);
                holder.deleteButton = (ImageView)view.findViewById(R.id.image_delete);
                view.setTag(holder);
            } else {
                holder = (ImageViewHolder) view.getTag();
            }
            
            
            if (activity.selectedImages.size() > 0) {
                CommonUtils.loadImage(activity.selectedImages.get(position), holder.thumbnail);
                holder.deleteButton.setVisibility(View.VISIBLE);
                // The position is captured in the remove listener, so it refers to the index this
                // cell had when it was bound.
                holder.deleteButton.setOnClickListener(new ImageRemoveClickListener(this, position));
                
            }
                        
        }

        return view;
    }

}
