/*
 * Configures a goods tab for BaseGoodsTabFragment with type 0, storage type 2, the tab_goods title
 * and an empty subtitle, and supplies ShelfGoodsFragment as its content.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;
import com.hk.pelderix.ui.fragment.base.BaseGoodsTabFragment;

public final class GoodsPageFragment extends BaseGoodsTabFragment {

	@Override
	protected int getGoodsType() {
		return 0;
	}

	@Override
	protected String getTitle() {
		return getString(R.string.tab_goods);
	}

	@Override
	protected int getStorageType() {
		return 2;
	}

	@Override
	protected String getSubtitle() {
		return "";
	}

	@Override
	protected BaseGoodsFragment createContentFragment() {
		return new ShelfGoodsFragment();
	}

}
