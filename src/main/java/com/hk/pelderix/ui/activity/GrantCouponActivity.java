/*
 * Hosts a CouponChargeFragment under the coupon grant title, using the base single-fragment
 * activity.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.CouponChargeFragment;

public class GrantCouponActivity extends BaseFragmentActivity {
	@Override
	protected String getTitleText() {
		return getString(R.string.coupon_grant);
	}

	@Override
	protected BaseFragment createFragment() {
		return new CouponChargeFragment();
	}
}
