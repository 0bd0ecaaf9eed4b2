/*
 * Handles the reply to an order cancel on the detail screen; the loading dialog is managed by the
 * base callback. On success it logs the order id, shows a long toast, closes the cancel dialog and
 * finishes the detail screen. A failed result leaves both open.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

final class OrderCancelCallback extends OrderDetailBaseCallback {
    private OrderDetailActivity detailActivity;
    private MessageDialog dialog;

    OrderCancelCallback(OrderDetailActivity orderDetailActivity, MessageDialog messageDialog) {
        super(orderDetailActivity, (byte) 0);
        this.detailActivity = orderDetailActivity;
        this.dialog = messageDialog;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if (isSuccess(JsonParser.getInstance().parse(responseBody, SimpleResult1.class), this.detailActivity)) {
            Logger.debug(getTag(), "订单取消成功，orderId:" + this.detailActivity.orderId);
            ToastUtils.makeText(this.detailActivity, R.string.order_cancel_success_tip, Toast.LENGTH_LONG).show();
            this.dialog.dismiss();
            this.detailActivity.finish();
        }
    }
}
