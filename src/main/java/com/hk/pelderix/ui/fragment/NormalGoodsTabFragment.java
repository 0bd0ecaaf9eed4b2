/*
 * Tab that holds a NormalGoodsListFragment under the normal-goods title and clears the goods
 * selection when a tab other than the one TabPosition reports is chosen.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.R;
import com.hk.pelderix.event.ClearGoodsSelectCacheEvent;
import com.hk.pelderix.event.GoodsSelectEditEvent;
import com.hk.pelderix.ui.activity.GoodsCarriageManageActivity;
import com.hk.pelderix.ui.fragment.base.BaseGoodsTabFragment;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;

import de.greenrobot.event.EventBus;

/**
 * 正常商品管理列表
 */
public final class NormalGoodsTabFragment extends BaseGoodsTabFragment {

	@Override
	protected final String getTitle() {
		return getString(R.string.manage_goods_tab_normal);
	}

	@Override
	protected final BaseGoodsFragment createContentFragment() {
		return new NormalGoodsListFragment();
	}
	
	@Override
	public final void onTabSelected(int pIndex) {
		// Resets the activity's select-all flag and posts events that empty selectedIds in the
		// list fragments and set their adapters to state 0. This happens before the base class
		// switches tabs.
		if(TabPosition.getIndex() != pIndex){
			//清除状态
			((GoodsCarriageManageActivity)getActivity()).setSelectedState(false);
			EventBus.getDefault().post(new ClearGoodsSelectCacheEvent());
			EventBus.getDefault().post(new GoodsSelectEditEvent(0));
		}
		super.onTabSelected(pIndex);
	}
}
