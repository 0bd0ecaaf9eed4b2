/*
 * Shows a GoodsListFragment3 under the title_hot_recommend_goods string; each createFragment call
 * returns a new instance.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.GoodsListFragment3;

public class RichProductListActivity extends BaseFragmentActivity {
	@Override
	protected final BaseFragment createFragment() {
		return new GoodsListFragment3();
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.title_hot_recommend_goods);
	}

}
