/*
 * Shows goods category list 5 alone under the no-pass copy title, using the base single-fragment
 * activity.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.GoodsCategoryFragment;

public class NoPassGoodsActivity extends BaseFragmentActivity {
	@Override
	protected String getTitleText() {
		return getString(R.string.title_nopass_copy);
	}

	@Override
	protected BaseFragment createFragment() {
		return GoodsCategoryFragment.newInstance(5);
	}
}
