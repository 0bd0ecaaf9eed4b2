/*
 * Positive-button handler of the close-promotion dialog; sends closePromotion for the goods id
 * with a ScrollToGoodsCallback that removes the row at the stored position on success.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class ConfirmDeleteListener implements ButtonClickListener {
	private PromotionGoodsFragment fragment;
	private int position;
	private int goodsId;

	ConfirmDeleteListener(PromotionGoodsFragment fragment, int position, int goodsId) {
		this.fragment = fragment;
		this.position = position;
		this.goodsId = goodsId;
	}
	@Override
	public final void onButtonClick(MessageDialog dialog, int type) {
		StoreApi.closePromotion(goodsId, new ScrollToGoodsCallback(fragment, position));
		// Closes the dialog right away, without waiting for the request to return.
		dialog.dismiss();
	}
}
