/*
 * Parses an order detail reply. If it passes the success check, the reply goes to the detail
 * screen and the method returns true; any other reply returns false and leaves the screen alone.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.entity.OrderDetail;
import com.hk.pelderix.util.JsonParser;

final class OrderDetailCallback extends ResponseCallback {
    private OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity orderDetailActivity) {
        super(orderDetailActivity);
        this.activity = orderDetailActivity;
    }

    @Override
    public final boolean checkResult(byte[] responseBody) {
        OrderDetail orderDetail = JsonParser.getInstance().parse(responseBody, OrderDetail.class);
        if (isSuccess(orderDetail, this.activity, true)) {
            this.activity.onOrderDetailLoaded(orderDetail);
            return true;
        }
        return false;
    }
}
