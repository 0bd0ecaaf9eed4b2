package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

/**
 * Sends the offline request for the row captured when the offline button was clicked.
 */
final class OfflineConfirmListener implements ButtonClickListener {

    final OnlineGoodsFragment owner;
    final int position;

    OfflineConfirmListener(OnlineGoodsFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onButtonClick(MessageDialog messageDialog, int i) {
        // The adapter item is read at confirm time, so position must still point at the same
        // goods.
        StoreApi.setGoodsDown(((Goods) owner.goodsAdapter.getItem(position)).goods_id, new OfflineCallback(this, messageDialog));
    }
}
