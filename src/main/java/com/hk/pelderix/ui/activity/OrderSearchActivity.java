/*
 * Searches orders by phone number. The search base class gets an OrderListFragment built in search
 * mode, and the same fragment is returned as the search adapter. onCreate limits the inherited
 * inputField to numeric input of at most 11 characters, which matches the phone hint.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.OrderListFragment;

public class OrderSearchActivity extends SearchBaseActivity {

	private OrderListFragment searchFragment;
	
    @Override
    protected final BaseFragment createListFragment() {
    	searchFragment = OrderListFragment.newSearchInstance(true);
        return searchFragment;
    }

    @Override
    protected final String getInputHint() {
        return MyApplication.getInstance().getString(R.string.input_hint_search_phone);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
		inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
	}

	/**
	 * Returns the fragment stored by createListFragment, so this is null if the base class calls
	 * it before createListFragment.
	 */
	@Override
	protected final PageView createSearchAdapter() {
		return searchFragment;
	}

}
