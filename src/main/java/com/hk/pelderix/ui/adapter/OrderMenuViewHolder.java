/*
 * Looks up a menu cell's title, value and hot-icon views once, when the holder is created, so
 * binding does not search the view tree again.
 */
package com.hk.pelderix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;

final class OrderMenuViewHolder extends RecyclerView.ViewHolder {

	TextView titleView;
	TextView valueView;
	ImageView iconView;

	public OrderMenuViewHolder(View itemView) {
		super(itemView);

		titleView = (TextView) itemView.findViewById(R.id.menu_text_title);
		valueView = (TextView) itemView.findViewById(R.id.menu_text_value);
		iconView = (ImageView) itemView.findViewById(R.id.menu_image_hot);
	}
}
