/*
 * Holds text, input, image, list and container views as package-private fields with no logic, so a
 * fragment can look views up once and reach them by name.
 */
package com.hk.pelderix.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewRefs {

    TextView titleView, statusText, actionText, countText, unitText, amountText,
            hintText;
    EditText nameEdit, priceEdit, codeEdit, stockEdit;
    ImageView iconImage;

    RecyclerView recyclerView;
    View emptyView, headerView, footerView, divider;
}
