/*
 * Holds the title text, pager and tab strip that OrderTabFragment looks up once in onViewCreated.
 */
package com.hk.pelderix.ui.fragment;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.hk.pelderix.ui.widget.OrderPagerSlidingTabStrip;

final class OrderTabHolder {
    TextView titleText;
    ViewPager viewPager;
    OrderPagerSlidingTabStrip tabStrip;
}
