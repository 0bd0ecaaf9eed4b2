/*
 * Screen titled "order sign" that hosts a ConsumeCodeFragment.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.ConsumeCodeFragment;

public class SignOrderActivity extends BaseFragmentActivity {

	
	@Override
	protected final String getTitleText() {
		return getString(R.string.order_sign);
	}

	@Override
	protected final BaseFragment createFragment() {
		return new ConsumeCodeFragment();
	}
}
