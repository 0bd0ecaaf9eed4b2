/*
 * Positive-button handler of the take-offline confirmation. When pressed, it reads the goods at
 * the stored position from the adapter, sends setGoodsDown, and leaves the reply to
 * OfflineGoodsCallback.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class PriceChangeDialogListener implements ButtonClickListener {
	final GoodsManageFragment fragment;
	final int position;

	PriceChangeDialogListener(GoodsManageFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onButtonClick(MessageDialog dialog, int which) {
		Goods goods = fragment.adapter.getGoods(position);
		StoreApi.setGoodsDown(goods.goods_id, new OfflineGoodsCallback(this, goods, dialog));
	}
}
