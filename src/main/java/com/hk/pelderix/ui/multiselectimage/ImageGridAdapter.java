/*
 * Shows the images it is given as grid cells and marks those whose path is in the selected list
 * with a checkmark and a mask. Folder mode adds a camera cell ahead of the images, so counts and
 * positions shift by one. getItem returns null for that cell, and the fragment treats null as a
 * camera tap.
 */
package com.hk.pelderix.ui.multiselectimage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image grid of the picker. In folder mode (all images) position 0 is the camera cell and the
 * images follow it.
 */
final class ImageGridAdapter extends BaseAdapter {
	private List<ImageItem> images = new ArrayList<ImageItem>();
	/**
	 * Matched by path string; the fragment passes its own selection list, so later changes to that
	 * list show on the next redraw.
	 */
	private List<String> selected = new ArrayList<String>();
	private boolean folderMode;
	/**
	 * Stays 0 until set, which leaves each cell at the inflated layout's own size.
	 */
	private int columnWidth;

	final void setFolderMode(boolean folderMode) {
		this.folderMode = folderMode;
		notifyDataSetChanged();
	}

	final void setImages(List<ImageItem> images) {
		this.images = images;
		notifyDataSetChanged();
	}

	/**
	 * Marks the images whose paths are in the list.
	 */
	final void setSelectedImages(List<String> paths) {
		selected = paths;
		notifyDataSetChanged();
	}

	final void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return folderMode ? images.size() + 1 : images.size();
	}

	@Override
	public final ImageItem getItem(int position) {
		if (folderMode) {
			return position == 0 ? null : images.get(position - 1);
		}
		return images.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getViewTypeCount() {
		// Two view types keep the camera layout and the image layout in separate recycle pools, so
		// a recycled view always matches the layout its position needs.
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		return folderMode && position == 0 ? 0 : 1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(getItemViewType(position) == 0
					? R.layout.multiselect_image_list_item_camera
					: R.layout.multiselect_image_list_item_image, parent, false);
		}
		// Makes every cell a square of columnWidth pixels on each bind.
		if (columnWidth > 0) {
			convertView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
		}
		ImageItem item = getItem(position);
		// The camera cell has no item and is left as inflated.
		if (item != null) {
			CommonUtils.loadImage((ImageView) convertView.findViewById(R.id.image), new File(item.path));
			boolean isSelected = selected != null && selected.contains(item.path);
			convertView.findViewById(R.id.checkmark).setSelected(isSelected);
			convertView.findViewById(R.id.mask).setVisibility(isSelected ? View.VISIBLE : View.GONE);
		}
		return convertView;
	}
}
