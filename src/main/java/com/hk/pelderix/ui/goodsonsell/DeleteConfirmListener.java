/*
 * Handles the positive button of the delete dialog. It sends the delete request for the stored
 * goods id, passes the row position on to DeleteResponseHandler, and dismisses the dialog without
 * waiting for the reply.
 */
package com.hk.pelderix.ui.goodsonsell;

import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class DeleteConfirmListener implements
		ButtonClickListener {
	private int position;
	private int goodsId;
	private GoodsOnSellFragment fragment;
	DeleteConfirmListener(GoodsOnSellFragment fragment, int position,
			int goodsId) {
		this.fragment = fragment;
		this.position = position;
		this.goodsId = goodsId;
	}
	@Override
	public void onButtonClick(MessageDialog dialog, int which) {
		StoreApi.deleteGoods(goodsId, new DeleteResponseHandler(fragment, position));
		dialog.dismiss();
	}
}
