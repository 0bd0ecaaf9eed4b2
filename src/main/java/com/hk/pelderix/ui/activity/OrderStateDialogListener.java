/*
 * Button handler for the operator-not-found notice. It dismisses the dialog, then finishes the
 * detail screen, which it reaches through the owning callback's activity field.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class OrderStateDialogListener implements ButtonClickListener {
    private OrderStateCallback owner;

    OrderStateDialogListener(OrderStateCallback orderStateCallback) {
        this.owner = orderStateCallback;
    }

    @Override
    public final void onButtonClick(MessageDialog messageDialog, int i) {
        messageDialog.dismiss();
        this.owner.activity.finish();
    }
}
