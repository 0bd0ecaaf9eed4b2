/*
 * Click handler for a row's second button in PromotionGoodsFragment: asks for confirmation in a
 * dialog and, on confirm, passes the row's position and goods id to ConfirmDeleteListener.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

final class DeleteClickListener2 implements View.OnClickListener {
	private PromotionGoodsFragment fragment;
	DeleteClickListener2(PromotionGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		// Both tags must be set on the clicked view; a missing position tag makes the Integer
		// unboxing throw.
		int position = (Integer) v.getTag(R.id.position);
		Goods goods = (Goods) v.getTag(R.id.data);
		new MessageDialogBuilder()
				.setTitle(fragment.getString(R.string.txt_close_promotion))
				.setMessage(fragment.getString(R.string.txt_confirm_the_action))
				.setPositiveTextRes(R.string.txt_confirm)
				.setNegativeTextRes(R.string.txt_cancel)
				.setShowTitle(true)
				.setPositiveListener(new ConfirmDeleteListener(fragment, position, goods.goods_id))
				.build()
				.showDialog(fragment.getChildFragmentManager());
	}
}
