/*
 * Detail screen for one self-pick order. It reads the "order_id" extra and passes it to the
 * SelfPickDetailFragment built by createFragment.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.SelfPickDetailFragment;

public class SelfPickDetailActivity extends BaseFragmentActivity {

	private String orderId;

	@Override
	protected final String getTitleText() {
		return getString(R.string.self_pick_order_detail);
	}

	@Override
	protected final BaseFragment createFragment() {
		return new SelfPickDetailFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		orderId = intent.getStringExtra("order_id");
		// Loading is skipped if the base class has not set fragment; orderId is null if the extra
		// is missing.
		if (fragment != null) {
			((SelfPickDetailFragment) fragment).loadDetail(orderId);
		}
	}
}
