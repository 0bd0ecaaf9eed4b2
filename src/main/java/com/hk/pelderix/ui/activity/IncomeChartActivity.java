/*
 * Hosts an IncomeChartFragment whose title depends on the EXTRA_TYPE int extra read in onCreate.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.IncomeChartFragment;

public class IncomeChartActivity extends BaseFragmentActivity {
	private int type = 0;

	@Override
	protected void onCreate(Bundle arg0) {
		// Read before super.onCreate, so the field is already set if the base class asks for the
		// title during its own onCreate. A missing extra keeps 0.
		type = getIntent().getIntExtra("EXTRA_TYPE", type);
		super.onCreate(arg0);
	}

	@Override
	protected String getTitleText() {
		String title = null;

		// Types 0, 1, 3 and 4 have titles; 2 or any other value returns null.
		switch (type) {
		case 0:
			title = getString(R.string.title_income_search);
			break;
		case 1:
			title = getString(R.string.title_transaction_details_search);
			break;
		case 3:
			title = getString(R.string.title_secondary_node_income);
			break;
		case 4:
			title = getString(R.string.title_temporally_income);
			break;
		}

		return title;
	}

	@Override
	protected BaseFragment createFragment() {
		return new IncomeChartFragment();
	}
}
