/*
 * Starts SignOrderActivity from OrderTabFragment's sign-order button, with the fragment's activity
 * as the intent's context and no extras.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hk.pelderix.ui.activity.SignOrderActivity;

/**
 * 补录订单listener
 */
final class SignOrderClickListener2 implements View.OnClickListener {

    private OrderTabFragment owner;

    SignOrderClickListener2(OrderTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), SignOrderActivity.class));
    }
}
