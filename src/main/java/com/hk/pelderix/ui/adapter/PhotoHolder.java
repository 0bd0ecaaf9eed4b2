/*
 * Holds the image view, delete control and default mark of the photo cell, which it looks up once
 * by id when the holder is built.
 */
package com.hk.pelderix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.hk.pelderix.R;

final class PhotoHolder extends RecyclerView.ViewHolder {
	
	public ImageView photoView;
	public View deleteView;
	public View defaultMarkView;

	public PhotoHolder(View root) {
		super(root);
		photoView = (ImageView) root.findViewById(R.id.image);
		deleteView = root.findViewById(R.id.delete_view);
		defaultMarkView = root.findViewById(R.id.default_markview);
	}

}
