/*
 * Feeds the folder popup from the folder list it is given, with one extra all-images row ahead of
 * the folders, so getCount, getItem and getView all shift positions by one.
 */
package com.hk.pelderix.ui.multiselectimage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the folder popup. Position 0 is the all-images entry and has no folder; position n is
 * folder n - 1.
 */
final class FolderListAdapter extends BaseAdapter {
	private List<ImageFolder> folders = new ArrayList<ImageFolder>();

	final void setFolders(List<ImageFolder> folders) {
		this.folders = folders;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// Three folders give four rows.
		return folders.size() + 1;
	}

	@Override
	public final ImageFolder getItem(int position) {
		// Position 2 with three folders returns folders.get(1); a null result marks the all-images
		// row for getView.
		return position == 0 ? null : folders.get(position - 1);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.multiselect_image_list_item_folder, parent, false);
		}
		ImageView cover = (ImageView) convertView.findViewById(R.id.cover);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		TextView size = (TextView) convertView.findViewById(R.id.size);
		ImageFolder folder = getItem(position);
		if (folder == null) {
			// The all-images row counts every image and shows the newest one.
			int total = 0;
			// Folders of 5 and 7 images show 12.
			for (ImageFolder f : folders) {
				total += f.images.size();
			}
			name.setText(R.string.folder_all);
			size.setText(String.valueOf(total));
			// With no folders there is no image to take a cover from, so the cover view is left as
			// it is.
			if (!folders.isEmpty()) {
				CommonUtils.loadImage(cover, new File(folders.get(0).cover.path));
			}
		} else {
			name.setText(folder.name);
			size.setText(String.valueOf(folder.images.size()));
			CommonUtils.loadImage(cover, new File(folder.cover.path));
		}
		return convertView;
	}
}
