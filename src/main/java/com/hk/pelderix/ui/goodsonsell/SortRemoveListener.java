package com.hk.pelderix.ui.goodsonsell;

import com.mobeta.android.dslv.l;

/** A row swiped away leaves the list. */
final class SortRemoveListener implements l {
	private GoodsOnSellFragment fragment;

	SortRemoveListener(GoodsOnSellFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void remove(int which) {
		fragment.adapter.removeItem(which);
	}
}
