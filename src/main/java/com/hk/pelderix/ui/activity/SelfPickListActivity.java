/*
 * List screen for self-pick orders, holding a SelfPickListFragment. The title bar's back icon slot
 * is turned into a search button that opens SearchSelfPickOrderActivity through startSearch.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.SelfPickListFragment;

public class SelfPickListActivity extends BaseFragmentActivity {

	/**
	 * Static so SelfPickClickListener can start the search screen for a given activity.
	 */
	static void startSearch(SelfPickListActivity activity) {
		activity.startActivity(new Intent(activity, SearchSelfPickOrderActivity.class));
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.self_pick_order_list);
	}

	@Override
	protected final BaseFragment createFragment() {
		return new SelfPickListFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Done after super.onCreate, which sets up backIcon. The search icon is hidden by
		// default.
		backIcon.setVisibility(View.VISIBLE);
		// Reuses the back icon view as the search button, with the search drawable and a click
		// listener.
		backIcon.setImageResource(R.drawable.search_icon);
		backIcon.setOnClickListener(new SelfPickClickListener(this));
	}

}
