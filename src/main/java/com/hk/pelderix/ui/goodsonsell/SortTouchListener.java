package com.hk.pelderix.ui.goodsonsell;

import com.mobeta.android.dslv.h;

/** Told while a row is dragged; the list changes only when the row is dropped. */
final class SortTouchListener implements h {
	SortTouchListener(GoodsOnSellFragment fragment) {
	}

	@Override
	public void drag(int from, int to) {
	}
}
