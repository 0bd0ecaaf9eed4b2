/*
 * On the confirm dialog's button, sends the order through the store API with the screen's order id
 * and a callback the screen builds, then closes the dialog without waiting for the reply.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class OrderDetailConfirmListener implements ButtonClickListener {
    private OrderDetailActivity activity;

    OrderDetailConfirmListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onButtonClick(MessageDialog messageDialog, int i) {
        StoreApi.sendOrder(this.activity.createOrderCallback(), this.activity.orderId);
        messageDialog.dismiss();
    }
}
