/*
 * Handles the positive button that takes goods off the shelf. It reads the Goods at the stored
 * position from the adapter and sends setGoodsDown with its goods_id. The dialog is handed to the
 * response handler rather than closed here.
 */
package com.hk.pelderix.ui.goodsonsell;

import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class OfflineConfirmListener implements ButtonClickListener {
	final GoodsOnSellFragment fragment;
	final int position;
	OfflineConfirmListener(GoodsOnSellFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onButtonClick(MessageDialog dialog, int which) {
		Goods mGoods = (Goods) fragment.adapter.getItem(position);
		StoreApi
				.setGoodsDown(mGoods.goods_id, new OfflineResponseHandler(this, mGoods, dialog));
	}
}
