/*
 * Holds the tab strip and view pager that GoodsTabsFragment looks up in onViewCreated.
 */
package com.hk.pelderix.ui.fragment;

import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

final class TabHolder {

	PagerSlidingTabStrip tabStrip;

	ViewPager viewPager;

}
