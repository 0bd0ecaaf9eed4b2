/*
 * Handles the reply to an order state operation and moves the locally held order to its next
 * state. On success, state 20 becomes 30 with a notice that a refund can no longer be applied for,
 * state 30 becomes 35, and any other state is left unchanged; the state views are then redrawn. On
 * failure it shows the server message as a toast, unless the reply data reports state 0, in which
 * case a notice whose button closes the screen appears.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.OrderOperator;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class OrderStateCallback extends OrderDetailBaseCallback {
    final OrderDetailActivity activity;

    OrderStateCallback(OrderDetailActivity orderDetailActivity) {
        super(orderDetailActivity, (byte) 0);
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        OrderOperator order = JsonParser.getInstance().parse(responseBody, OrderOperator.class);
        if (isSuccess(order, this.activity, true)) {
            // Only the local order copy changes; the reply's own state is not read on success.
            switch (this.activity.order.order_state) {
                case 20:
                    this.activity.order.order_state = 30;
                    new MessageDialogBuilder().setMessageRes(R.string.can_not_apply_refund).setAltPositiveTextRes(R.string.cancel).setDividerVisible(true).build().showDialog(this.activity.getSupportFragmentManager());
                    break;
                case 30:
                    this.activity.order.order_state = 35;
                    break;
                default:
                    break;
            }
            this.activity.updateStateViews(this.activity.order.order_state);
            return;
        }
        // A reply without data also takes the toast path.
        if (order.data == null || order.data.order_state != 0) {
            ToastUtils.makeText(this.activity, order.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            new MessageDialogBuilder().setMessageRes(R.string.operator_not_found).setAltPositiveTextRes(R.string.cancel).setDividerVisible(true).setSecondaryListener(new OrderStateDialogListener(this)).build().showDialog(this.activity.getSupportFragmentManager());
        }
    }
}
