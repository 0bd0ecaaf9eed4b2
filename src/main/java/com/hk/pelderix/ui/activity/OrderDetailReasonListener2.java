/*
 * Picks preset reason 2. It clears the free text, selects tab 2, and then stores the
 * no-need-to-buy reason in paymentCode, after any watcher has copied the cleared field.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.R;

final class OrderDetailReasonListener2 implements View.OnClickListener {
    private OrderDetailActivity activity;

    OrderDetailReasonListener2(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.inputField.setText("");
        this.activity.selectReasonTab(2);
        this.activity.paymentCode = this.activity.getString(R.string.reason_no_need_to_buy);
    }
}
