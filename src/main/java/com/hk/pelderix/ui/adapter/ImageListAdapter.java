/*
 * Shows a single image cell that is either an add-photo button or the first held image with delete
 * and default marks. The held images are kept in one list. Whether that list is empty decides the
 * view type, and each change notifies item 0 so the cell is rebuilt with the matching type. Taps
 * are handled here first and only photo taps reach the external listener.
 */
package com.hk.pelderix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods.ImageEntity;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImageListAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> implements
		View.OnClickListener {

	private View.OnClickListener clickListener;

	/**
	 * Images waiting to be saved; only the first one is ever displayed.
	 */
	private ArrayList<ImageEntity> imageList;

	public ImageListAdapter() {
		imageList = new ArrayList<ImageEntity>();
		this.clickListener = null;
	}

	/**
	 * Returns the adapter's own list, so changes made by the caller affect what is shown.
	 */
	public final ArrayList<ImageEntity> getImages() {
		return imageList;
	}

	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	public final void setSingleImage(ImageEntity image) {
		imageList.clear();
		imageList.add(image);
		// Notifying position 0 lets the cell switch from the add-photo type to the photo type.
		notifyItemChanged(0);
	}

	public final void addImages(List<ImageEntity> images) {
		if (images == null || images.isEmpty()) {
			return;
		}
		// Appended images go after any already held; the cell still shows only the first image.
		imageList.addAll(images);
		notifyItemChanged(0);
	}

	@Override
	public final int getItemCount() {
		// Always a single cell, whatever the number of images held.
		return 1;
	}

	@Override
	public final int getItemViewType(int position) {
		// Type 1 (add photo) is used when the list is empty and type 2 (photo) otherwise.
		return imageList.isEmpty() ? 1 : 2;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		int layoutId = 0;
		RecyclerView.ViewHolder h = null;
		switch (viewType) {
		case 1:
			layoutId = R.layout.list_item_add_photo;
			View root = LayoutInflater.from(parent.getContext()).inflate(
					layoutId, parent, false);
			h = new AddPhotoHolder(root);
			((AddPhotoHolder) h).photoView.setOnClickListener(this);
			break;
		case 2:
			layoutId = R.layout.list_item_edit_photo;
			root = LayoutInflater.from(parent.getContext()).inflate(layoutId,
					parent, false);
			h = new PhotoHolder(root);
			((PhotoHolder) h).deleteView.setOnClickListener(this);
			((PhotoHolder) h).photoView.setOnClickListener(this);
			break;
		default:
			break;
		}
		return h;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (this.getItemViewType(position)) {
		case 1:
			break;
		case 2:
			PhotoHolder h = (PhotoHolder) holder;
			// The position is always 0 here, so this is the first image held.
			ImageEntity image = imageList.get(position);
			h.deleteView.setTag(R.id.tag_data, image);
			h.photoView.setTag(R.id.tag_data, image);
			// A non-empty local file path takes priority over the remote full-size image address.
			if (!TextUtils.isEmpty(image.local_path)) {
				CommonUtils.loadImage(h.photoView, new File(image.local_path));
			} else {
				CommonUtils.loadImage(h.photoView, image.goods_image_full);
			}
			// The default mark is shown only when is_default equals 1.
			h.defaultMarkView.setVisibility(image.is_default == 1 ? View.VISIBLE : View.GONE);
			break;
		}
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_view:
			// Deleting clears every held image, not just the shown one, and the cell falls back to
			// the add-photo type.
			imageList.clear();
			notifyItemChanged(0);
			break;
		case R.id.photo:
			// With five or more images held, the tap shows the limit toast instead of reaching the
			// listener.
			if (imageList.size() >= 5) {
				ToastUtils.makeText(v.getContext(), R.string.image_limit,
						Toast.LENGTH_LONG).show();
			} else {
				if (clickListener != null) {
					clickListener.onClick(v);
				}
			}
			break;
		}
	}

}
