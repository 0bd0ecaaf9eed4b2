/*
 * Confirm handler for the cancel-promotion dialog. It starts the close-promotion request with a
 * callback that holds the row position, then dismisses the dialog at once without waiting for the
 * reply.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class CancelConfirmListener implements ButtonClickListener {

    private GoodsPriceFragment owner;
    private int position;
    private int promotionType;

    CancelConfirmListener(GoodsPriceFragment owner, int position, int promotionType) {
        this.owner = owner;
        this.position = position;
        this.promotionType = promotionType;
    }

    @Override
    public final void onButtonClick(MessageDialog messageDialog, int i) {
        StoreApi.closePromotion(promotionType, new PromotionCancelCallback(owner, position));
        messageDialog.dismiss();
    }

}
