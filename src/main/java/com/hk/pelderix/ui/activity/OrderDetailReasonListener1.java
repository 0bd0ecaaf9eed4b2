/*
 * Picks preset reason 1. It clears the free-text field, selects tab 1, and stores the not-received
 * reason in paymentCode last, so a watcher copying the cleared field cannot overwrite it.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.R;

final class OrderDetailReasonListener1 implements View.OnClickListener {
    private OrderDetailActivity activity;

    OrderDetailReasonListener1(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.inputField.setText("");
        this.activity.selectReasonTab(1);
        this.activity.paymentCode = this.activity.getString(R.string.reason_not_received_issue);
    }
}
