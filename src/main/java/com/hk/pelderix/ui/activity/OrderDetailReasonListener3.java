/*
 * Picks preset reason 3. It clears the free text, selects tab 3, and then sets paymentCode to the
 * change-to-other-shop reason, after clearing so the empty text cannot replace it.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.R;

final class OrderDetailReasonListener3 implements View.OnClickListener {
    private OrderDetailActivity activity;

    OrderDetailReasonListener3(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.inputField.setText("");
        this.activity.selectReasonTab(3);
        this.activity.paymentCode = this.activity.getString(R.string.reason_change_to_other_shop);
    }
}
