/*
 * Loads order details for the confirm-result screen and keeps its progress dialog in step with the
 * request: it is shown in showLoading and dismissed on hideLoading or cancel. A successful reply
 * replaces the screen's order data, redraws its order views and posts the same data on the default
 * EventBus for any subscribers.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.OrderDetail;
import com.hk.pelderix.event.UpdateOrderDetailAfterConfirmOrderEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

final class OrderConfirmResultCallback extends ApiCallback {
    private OrderConfirmResultActivity activity;

    OrderConfirmResultCallback(OrderConfirmResultActivity orderConfirmResultActivity) {
        this.activity = orderConfirmResultActivity;
    }

    @Override
    public final void onCancel() {
        super.onCancel();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        OrderDetail orderDetail = JsonParser.getInstance().parse(responseBody, OrderDetail.class);
        if (isSuccess(orderDetail, this.activity)) {
            this.activity.orderDetailData = orderDetail.data;
            this.activity.updateOrderViews();
            EventBus.getDefault().post(new UpdateOrderDetailAfterConfirmOrderEvent(orderDetail.data));
        }
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void showLoading() {
        super.showLoading();
        this.activity.progressDialog.show();
    }
}
