/*
 * Screen titled "shipping fee" that hosts one ShippingFeeFragment.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.ShippingFeeFragment;

public class SetShippingFeeActivity extends BaseFragmentActivity {

	
	@Override
	protected final String getTitleText() {
		return getString(R.string.shipping_fee);
	}

	@Override
	protected final BaseFragment createFragment() {
		return new ShippingFeeFragment();
	}
}
