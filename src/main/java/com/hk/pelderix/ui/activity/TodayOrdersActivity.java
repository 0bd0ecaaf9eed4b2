/*
 * Fragment screen for today's orders: the title is the today_orders string, plus an
 * order_sub_title suffix when a count extra is present. The content is
 * OrderListFragment.newInstance(-2).
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.OrderListFragment;

public class TodayOrdersActivity extends BaseFragmentActivity {
    @Override
    protected final String getTitleText() {
        String title = getString(R.string.today_orders);
        // Checking hasExtra means a missing count adds no suffix, instead of showing a count of 0.
        if (getIntent().hasExtra("today_orders_count")) {
            title = title + getString(R.string.order_sub_title, getIntent().getIntExtra("today_orders_count", 0));
        }
        return title;
    }

    @Override
    protected final BaseFragment createFragment() {
        return OrderListFragment.newInstance(-2);
    }
}
