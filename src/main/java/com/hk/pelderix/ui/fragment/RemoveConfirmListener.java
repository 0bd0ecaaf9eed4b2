package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class RemoveConfirmListener implements ButtonClickListener {

	private GoodsListFragment2 fragment;

	private Goods goods;

	private int position;

	private DownGoodsListFragment owner;

	RemoveConfirmListener(GoodsListFragment2 fragment, Goods goods, int position) {
		this.fragment = fragment;
		this.goods = goods;
		this.position = position;
	}

	RemoveConfirmListener(DownGoodsListFragment owner, Goods goods, int position) {
		this.owner = owner;
		this.goods = goods;
		this.position = position;
	}

	@Override
	public void onButtonClick(MessageDialog target, int buttonId) {
		// Type -1 deletes, types 2 and 3 use the special delete, and -111 only takes the goods
		// offline. Other types just close the dialog. For DownGoodsListFragment the goods clicked is
		// removed, and only while position < item count.
		if (owner != null) {
			if (owner.adapter != null && owner.adapter.getItems().size() > position)
				StoreApi.removeGoods(goods.goods_id, new RemoveGoodsCallback(owner, goods, position));
		} else if (fragment.listType == -1) {
			GoodsListFragment2.deleteGoods(fragment, goods.goods_id, position);
		} else if (fragment.listType == 2 || fragment.listType == 3) {
			GoodsListFragment2.deleteSpecialGoods(fragment, goods.goods_id, position);
		} else if (fragment.listType == -111) {
			GoodsListFragment2.setGoodsOffline(fragment, goods, position);
		}
		// Dismissed at once. The request result arrives later in its callback.
		target.dismiss();
	}

}
