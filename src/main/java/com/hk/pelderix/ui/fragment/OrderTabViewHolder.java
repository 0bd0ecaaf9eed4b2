/*
 * Holds the tab strip and ViewPager that OrderTabFragment2 finds in onViewCreated.
 */
package com.hk.pelderix.ui.fragment;

import android.support.v4.view.ViewPager;

import com.hk.pelderix.ui.widget.OrderPagerSlidingTabStrip;

final class OrderTabViewHolder {
	OrderPagerSlidingTabStrip tabStrip;
	ViewPager viewPager;

	OrderTabViewHolder() {
	}
}
