/*
 * Carries the goods and row position from the offline click to the request callback, which reads
 * these package-visible fields to update the list.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

/**
 * Sends the offline request for the goods captured when the offline button was clicked.
 */
final class OfflineConfirmListener implements ButtonClickListener {

    final OnlineGoodsFragment owner;
    final Goods goods;
    final int position;

    OfflineConfirmListener(OnlineGoodsFragment owner, Goods goods, int position) {
        this.owner = owner;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public final void onButtonClick(MessageDialog messageDialog, int i) {
        // The dialog is not dismissed here; the callback closes it only after a successful reply.
        StoreApi.setGoodsDown(goods.goods_id, new OfflineCallback(this, messageDialog));
    }
}
