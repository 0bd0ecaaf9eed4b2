/*
 * Search screen whose list is a GoodsListFragment2. The fragment gets the launching intent's
 * extras with EXTRA_IN_SEARCH_MODE set to true, and also serves as the page view adapter.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;

import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.GoodsListFragment2;

public class GoodsSearchActivity extends SearchBaseActivity {
	private GoodsListFragment2 searchFragment;
	
	@Override
	protected final BaseFragment createListFragment() {
		searchFragment = new GoodsListFragment2();
		// The intent must carry extras; if getExtras returns null, putBoolean throws.
		Bundle extras = getIntent().getExtras();
		extras.putBoolean("EXTRA_IN_SEARCH_MODE", true);
		searchFragment.setArguments(extras);
		return searchFragment;
	}
	
	@Override
	protected final PageView createSearchAdapter() {
		return searchFragment;
	}
}
