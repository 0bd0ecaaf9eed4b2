/*
 * Configures a BaseGoodsTabFragment page whose content is a CreatedGoodsFragment. It uses goods
 * type 0, storage type 1, an empty subtitle and the empty_self_no_check_goods title string.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;
import com.hk.pelderix.ui.fragment.base.BaseGoodsTabFragment;

public final class SellingGoodsTabFragment extends BaseGoodsTabFragment {

	@Override
	protected BaseGoodsFragment createContentFragment() {
		return new CreatedGoodsFragment();
	}

	@Override
	protected String getTitle() {
		return getString(R.string.empty_self_no_check_goods);
	}

	@Override
	protected String getSubtitle() {
		return "";
	}

	@Override
	protected int getGoodsType() {
		return 0;
	}

	@Override
	protected int getStorageType() {
		return 1;
	}

}
