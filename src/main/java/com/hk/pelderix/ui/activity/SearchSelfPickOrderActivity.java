/*
 * Search screen for self-pick orders. It shows a SelfPickListFragment in search mode and uses that
 * same fragment as the search page.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.SelfPickListFragment;

public class SearchSelfPickOrderActivity extends SearchBaseActivity {

	private SelfPickListFragment searchFragment;
	
	@Override
	protected final void setupSearchInput() {
		super.setupSearchInput();
		inputField.setHint(R.string.search_by_order_id);
	}
	
	@Override
	protected final BaseFragment createListFragment() {
		searchFragment = new SelfPickListFragment();
		Bundle args = new Bundle();
		// Tells the list fragment it is running inside a search screen.
		args.putBoolean("EXTRA_IN_SEARCH_MODE", true);
		searchFragment.setArguments(args);
		return searchFragment;
	}

	@Override
	protected final PageView createSearchAdapter() {
		// Returns the fragment built by createListFragment, so this is null if called before that
		// method.
		return searchFragment;
	}
}
