/*
 * Holds the views of one full order row, which OrderListAdapter uses for every order state except
 * 40 and 0.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.hk.pelderix.ui.widget.OrderCountMoneyView;
import com.hk.pelderix.ui.widget.OrderHopeTimeView;

final class OrderHolder {

    TextView followStateText;
    TextView stateText;
    TextView timeText;
    TextView typeText;
    OrderCountMoneyView countMoneyView;
    TextView addressText;
    OrderHopeTimeView hopeTimeView;
}
