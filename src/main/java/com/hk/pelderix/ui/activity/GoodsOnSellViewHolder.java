/*
 * Public holder for the goods-on-sell screen's views. Fields start null until they are assigned,
 * and listeners read them directly, as the touch listener does with the sort intro view.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hk.pelderix.ui.widget.AggViewPager;

public final class GoodsOnSellViewHolder {
    public Button actionButton;
    public TextView firstText;
    public View footerView;
    public AggViewPager pager;
    public TextView secondText;
    public View sortIntroView;

    protected GoodsOnSellViewHolder() {
    }
}
