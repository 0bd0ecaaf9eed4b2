/*
 * Hosts a MarketingCheatsFragment under the marketing cheats title, using the base single-fragment
 * activity.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.MarketingCheatsFragment;

public class MarketingCheatsListActivity extends BaseFragmentActivity {

	@Override
	protected String getTitleText() {
		return getString(R.string.title_marketing_cheats);
	}

	@Override
	protected BaseFragment createFragment() {
		return new MarketingCheatsFragment();
	}
}
