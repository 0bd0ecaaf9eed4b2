package com.hk.pelderix.ui.goodsonsell;

import com.hk.pelderix.entity.Goods;
import com.mobeta.android.dslv.p;

/** A dropped row moves from its old position to the new one. */
final class SortDropListener implements p {
	private GoodsOnSellFragment fragment;

	SortDropListener(GoodsOnSellFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void drop(int from, int to) {
		if (from != to) {
			Goods goods = fragment.adapter.getGoodsList().remove(from);
			fragment.adapter.getGoodsList().add(to, goods);
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
