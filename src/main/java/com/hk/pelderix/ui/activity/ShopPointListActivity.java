/*
 * Screen titled "shop point list" that hosts an OrderTabFragment2.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.OrderTabFragment2;

public class ShopPointListActivity extends BaseFragmentActivity {

	
	@Override
	protected final String getTitleText() {
		return getString(R.string.shop_point_list);
	}

	@Override
	protected final BaseFragment createFragment() {
		return new OrderTabFragment2();
	}
}
