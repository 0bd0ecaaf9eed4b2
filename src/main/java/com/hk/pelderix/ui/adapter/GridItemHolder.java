/*
 * Holds the title and subtitle text views of one grid cell, looking them up once by id when the
 * holder is built.
 */
package com.hk.pelderix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;

final class GridItemHolder extends RecyclerView.ViewHolder {
	
	TextView titleView;
	TextView subtitleView;

	public GridItemHolder(View root) {
		super(root);
		titleView = (TextView) root.findViewById(R.id.title);
		subtitleView = (TextView) root.findViewById(R.id.subtitle);
	}

}
