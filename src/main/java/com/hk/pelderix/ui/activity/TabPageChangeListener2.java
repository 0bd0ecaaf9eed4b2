/*
 * Keeps the tab highlight in step with the pager: when a page is selected, position 0 selects the
 * first tab and any other position the second.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.listener.PageSelectedListener;

final class TabPageChangeListener2 extends PageSelectedListener {

    private TabPagerActivity pagerActivity;

    @Override
    public void a(int position) {
        pagerActivity.selectTab(position == 0);
    }

    TabPageChangeListener2(TabPagerActivity tabPagerActivity) {
        pagerActivity = tabPagerActivity;
    }
}
