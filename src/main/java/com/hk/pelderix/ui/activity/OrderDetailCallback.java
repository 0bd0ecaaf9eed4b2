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
        if (checkSuccess(orderDetail, this.activity, true)) {
            OrderDetailActivity.access$5800(this.activity, orderDetail);
            return true;
        }
        return false;
    }
}
