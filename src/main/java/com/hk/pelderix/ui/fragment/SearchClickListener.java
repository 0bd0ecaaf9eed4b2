/*
 * Opens OrderSearchActivity from OrderTabFragment's search icon, starting it through the fragment
 * with the fragment's activity as context and no extras.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hk.pelderix.ui.activity.OrderSearchActivity;

/**
 * 查找订单
 */
final class SearchClickListener implements View.OnClickListener {

    private OrderTabFragment owner;

    SearchClickListener(OrderTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), OrderSearchActivity.class));
    }
}
