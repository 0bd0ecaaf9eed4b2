/*
 * Plain holder for a pager screen's views. Its public fields are set by callers, and the protected
 * constructor limits creation to this package.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.ui.widget.AggViewPager;

public final class PagerViewHolder
{
    public AggViewPager viewPager;
    public LinearLayout indicatorLayout;
    public TextView titleView;
    public ImageView imageView;
    public View contentView;

    protected PagerViewHolder() { }
}
