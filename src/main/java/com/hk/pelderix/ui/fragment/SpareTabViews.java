package com.hk.pelderix.ui.fragment;

import android.support.v4.view.ViewPager;

import com.hk.pelderix.ui.widget.OrderPagerSlidingTabStrip;

/**
 * Holds a tab strip and a pager. The private constructor allows creation only inside this class.
 */
final class SpareTabViews {
	OrderPagerSlidingTabStrip tabStrip;
	ViewPager viewPager;

	private SpareTabViews() {
	}
}
