/*
 * Holds the photo image view of the add-photo cell, which it looks up once by id when the holder
 * is built.
 */
package com.hk.pelderix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.hk.pelderix.R;

final class AddPhotoHolder extends RecyclerView.ViewHolder {
	
	public ImageView photoView;

	public AddPhotoHolder(View root) {
		super(root);
		photoView = (ImageView) root.findViewById(R.id.photo);
	}

}
