/*
 * Groups the tab screen's views that TabPagerActivity looks up in onCreate; the constructor is not
 * public, so only this package creates it.
 */
package com.hk.pelderix.ui.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.hk.pelderix.ui.widget.AggViewPager;

public final class TabViews2 {
    public TextView firstTab;
    public TextView secondTab;
    public FrameLayout container;
    public AggViewPager viewPager;

    protected TabViews2() {}
}
