/*
 * Holds the grid and title that ShopManageFragment looks up once.
 */
package com.hk.pelderix.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

final class ShopViews {
    RecyclerView recyclerView;
    TextView titleText;
}
