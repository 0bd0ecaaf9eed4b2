package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class RemoveConfirmListener implements ButtonClickListener {

    private DownGoodsListFragment owner;
    private int position;

    public RemoveConfirmListener(DownGoodsListFragment fragment, int position) {
        owner = fragment;
        this.position = position;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, int whichButton) {
        // The goods id is read from the adapter at confirm time. The request is sent only while
        // position < item count; the dialog is dismissed either way.
        if (owner.adapter != null && owner.adapter.getItems().size() > position)
            StoreApi.removeGoods(((Goods) owner.adapter.getItem(position)).goods_id, new RemoveGoodsCallback(owner, position));
        dialog.dismiss();
    }
}
