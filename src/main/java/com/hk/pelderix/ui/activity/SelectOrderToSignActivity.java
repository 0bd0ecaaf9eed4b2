/*
 * Screen titled "select order to sign" that holds a single OrderListFragment2.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.OrderListFragment2;

public class SelectOrderToSignActivity extends BaseFragmentActivity {

	
	@Override
	protected final String getTitleText() {
		return getString(R.string.select_order_to_sign);
	}

	@Override
	protected final BaseFragment createFragment() {
		return new OrderListFragment2();
	}
}
