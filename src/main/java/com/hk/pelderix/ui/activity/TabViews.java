/*
 * Plain holder for a two-tab page's left and right tab labels and its pager.
 */
package com.hk.pelderix.ui.activity;

import android.widget.TextView;

import com.hk.pelderix.ui.widget.AggViewPager;

public final class TabViews {
    public TextView tabLeft;
    public TextView tabRight;
    public AggViewPager pager;

    protected TabViews() {
    }
}
