/*
 * Shows an OrderPagerFragment under a title made from the starttime and endTime extras, joined by
 * a hyphen.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.OrderPagerFragment;

public class OrderSelectActivity extends BaseFragmentActivity {
    @Override
    protected final BaseFragment createFragment() {
        return new OrderPagerFragment();
    }

    @Override
    protected final String getTitleText() {
    	String headTitle = "";
    	String lastTitle = "";
    	if (getIntent().getExtras() != null) {
    		headTitle = getIntent().getExtras().getString("starttime","");
    		lastTitle = getIntent().getExtras().getString("endTime","");
		}
        // With no extras, or with either key missing, that side is empty, so the title can be just
        // "-".
        return headTitle+"-"+lastTitle;
    }

}
