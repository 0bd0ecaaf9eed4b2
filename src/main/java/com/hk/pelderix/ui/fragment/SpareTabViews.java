package com.hk.pelderix.ui.fragment;

import android.support.v4.view.ViewPager;

import com.hk.pelderix.ui.widget.OrderPagerSlidingTabStrip;

/**
 * Holds a tab strip and a pager for OrderPagerFragment.
 */
final class SpareTabViews {
	OrderPagerSlidingTabStrip tabStrip;
	ViewPager viewPager;

	SpareTabViews() {
	}
}
