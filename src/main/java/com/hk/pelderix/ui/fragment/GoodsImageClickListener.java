/*
 * Opens the multi-image selector when an image slot is clicked, with the camera button shown and
 * editing turned on after a photo is taken. The request code 2 matches the branch in
 * GoodsEditFragment.onActivityResult that reads the cropper's output and puts it into the image
 * list.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.multiselectimage.MultiImageSelectorActivity;

final class GoodsImageClickListener implements View.OnClickListener {
	private GoodsEditFragment owner;

	GoodsImageClickListener(final GoodsEditFragment goodsEditFragment) {
		owner = goodsEditFragment;
	}

	public final void onClick(final View view) {
		final Goods.ImageEntity tag = (Goods.ImageEntity) view.getTag(R.id.tag_bean);
		final Intent intent = new Intent();
		intent.setClass(owner.getActivity(), MultiImageSelectorActivity.class);
		intent.putExtra("select_count_mode", 0);
		intent.putExtra("show_camera", true);                    // 显示照相按钮
		intent.putExtra("EXTRA_EDIT_AFTER_TAKE_PHOTO", true);
		owner.startActivityForResult(intent, 2);
	}
}
