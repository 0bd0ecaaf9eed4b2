/*
 * View references for GoodsTabFragment, bound in its onViewCreated.
 */
package com.hk.pelderix.ui.fragment;

import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

final class GoodsTabViews {
    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
}
