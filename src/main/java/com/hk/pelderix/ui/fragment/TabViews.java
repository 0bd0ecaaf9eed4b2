/*
 * Holds the tab strip and pager that SchoolClassFragment fills after loading.
 */
package com.hk.pelderix.ui.fragment;

import android.support.v4.view.ViewPager;

import com.hk.pelderix.ui.widget.OrderPagerSlidingTabStrip;

final class TabViews {
    OrderPagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
}
