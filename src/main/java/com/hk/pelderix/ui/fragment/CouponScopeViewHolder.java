/*
 * Holds the views of CouponScopeFragment, looked up once in onViewCreated and shared with its
 * callback and listeners.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

final class CouponScopeViewHolder {

    View allButton;
    ListView listView;
    ViewGroup listContainer;
    ImageView emptyIcon;
    TextView emptyText;
    View emptyView;
}
