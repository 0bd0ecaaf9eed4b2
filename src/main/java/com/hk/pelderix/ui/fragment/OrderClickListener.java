/*
 * Click handler on order rows: it reads the Order stored under the R.id.data tag and asks the
 * server to confirm receipt, using the fragment's consume code and OrderConfirmCallback.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Order;
import com.hk.pelderix.net.StoreApi;

/**
 * 订单确收的点击事件
 */
final class OrderClickListener implements View.OnClickListener {
    private OrderListFragment2 fragment;

    OrderClickListener(OrderListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 确认收货
        Order order = (Order) v.getTag(R.id.data);
        // Concatenating with "" turns order_id into the string the request takes.
        StoreApi.confirmReceiveOrder("" + order.order_id, fragment.consumeCode,
                new OrderConfirmCallback(fragment, order));
    }
}
