/*
 * Opens a confirmation dialog for deleting a row's goods. The Goods and position are read from the
 * clicked view's tags and captured in DeleteConfirmListener2, so the delete request is sent only
 * when the positive button is pressed.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

final class GoodsDeleteClickListener implements View.OnClickListener {
	private GoodsManageFragment fragment;

	GoodsDeleteClickListener(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View view) {
		int position = (int) view.getTag(R.id.listview_position);
		Goods goods = (Goods) view.getTag(R.id.listview_item);
		new MessageDialogBuilder()
				.setShowTitle(false)
				.setMessageRes(R.string.alt_delete_self_created_goods)
				.setPositiveTextRes(R.string.alt_confirm)
				.setNegativeTextRes(R.string.alt_cancel)
				.setPositiveListener(new DeleteConfirmListener2(fragment, goods, position))
				.build()
				.show(fragment.getChildFragmentManager(), fragment.getLogTag());
	}
}
