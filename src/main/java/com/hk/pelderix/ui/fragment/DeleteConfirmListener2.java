/*
 * Positive-button handler of the delete confirmation dialog. It sends the delete request for the
 * captured goods and passes itself and the dialog to DeleteGoodsCallback3, which reads the
 * fragment, goods and position back from these fields.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class DeleteConfirmListener2 implements ButtonClickListener {
	final GoodsManageFragment fragment;
	final Goods goods;
	final int position;

	DeleteConfirmListener2(GoodsManageFragment fragment, Goods goods, int position) {
		this.fragment = fragment;
		this.goods = goods;
		this.position = position;
	}

	@Override
	public void onButtonClick(MessageDialog dialog, int which) {
		StoreApi.deleteLeagueGoods(goods.goods_id, new DeleteGoodsCallback3(this, true, dialog));
	}
}
