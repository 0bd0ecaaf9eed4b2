/*
 * Turns a click on an order row's action view into a delete request, taking the order id and row
 * position from two view tags.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;

final class OrderActionClickListener implements View.OnClickListener {
    OrderActionClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Both tags must be present; otherwise the click does nothing and no loading is shown.
        if (v.getTag(R.id.tag_holder) != null && v.getTag(R.id.tag_data) != null) {
            owner.showLoading();
            StoreApi.deleteOrderById(
                    (Integer) (v.getTag(R.id.tag_data)),
                    new OrderActionCallback(owner, (Integer) v.getTag(R.id.tag_holder)));
        }
    }

    private OrderListFragment owner;
}
