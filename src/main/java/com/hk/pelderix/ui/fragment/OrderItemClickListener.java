/*
 * Opens OrderDetailActivity for a tapped order row, passing its order_id as EXTRA_ORDER_ID.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hk.pelderix.entity.Order;
import com.hk.pelderix.ui.activity.OrderDetailActivity;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    private OrderListFragment owner;

    OrderItemClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception, such as a failed cast or a null item, is caught and printed, so a bad row
        // turns the tap into a no-op instead of a crash.
        try {
            Order order = (Order) owner.orderAdapter.getItem(position);
            // Rows whose goods_type is 0 are not opened, and an order_id of -1 is skipped as well.
            if (order.goods_type == 0) {
                return;
            }
            int orderId = order.order_id;
            if (orderId != -1) {
                    Intent intent = new Intent(owner.getActivity(), OrderDetailActivity.class);
                    intent.putExtra("EXTRA_ORDER_ID", orderId);
                    owner.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
