package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.goodsonsell.BaseGoodsFragment;
import com.hk.pelderix.ui.fragment.goodsonsell.BasePageFragment;

/**
 * Goods tab page with an empty subtitle. Its content is always a new ShelfGoodsFragment.
 */
public final class GoodsPageFragment extends BasePageFragment {

	@Override
	protected int getMode() {
		return 0;
	}

	@Override
	protected String getTitle() {
		return getString(R.string.tab_goods);
	}

	@Override
	protected int getPageType() {
		return 2;
	}

	@Override
	protected String getSubtitle() {
		return "";
	}

	@Override
	protected BaseGoodsFragment createContent() {
		return new ShelfGoodsFragment();
	}

}
