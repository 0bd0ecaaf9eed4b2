/*
 * Holds the views of one order-list row, including a horizontal scroller and a drag-sort list, as
 * package-visible fields with no behaviour of their own.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.ui.widget.CustomerHorizonScrollview;
import com.mobeta.android.dslv.DragSortListView;

class OrderListItemHolder {
    View itemView;
    TextView titleText;
    TextView countText;
    ImageView icon;
    View emptyView;
    ViewGroup container;
    CustomerHorizonScrollview scrollView;
    DragSortListView listView;
    View divider;
}
