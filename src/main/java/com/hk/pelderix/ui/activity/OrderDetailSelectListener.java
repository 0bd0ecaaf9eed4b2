/*
 * On the dialog's button, asks the detail screen to refuse the order, passing the dialog along,
 * and dismisses the dialog as soon as that call returns.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class OrderDetailSelectListener implements ButtonClickListener {
    private OrderDetailActivity activity;

    OrderDetailSelectListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onButtonClick(MessageDialog messageDialog, int i) {
        this.activity.refuseOrder(messageDialog);
        messageDialog.dismiss();
    }
}
