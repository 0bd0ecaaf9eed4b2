/*
 * Holds the goods-sale screen's pager, action button and two text views as public fields that
 * start null.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import com.hk.pelderix.ui.widget.AggViewPager;

public final class GoodsSaleViewHolder {
    public Button actionButton;
    public AggViewPager pager;
    public TextView subtitleText;
    public TextView titleText;

    protected GoodsSaleViewHolder() {
    }
}
