/*
 * Click handler for the take-offline button on an online goods row. It asks for confirmation in a
 * message dialog and hands the captured row data to the confirm listener.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

/**
 * 下架
 */
final class OfflineClickListener implements View.OnClickListener {

    private OnlineGoodsFragment owner;

    OfflineClickListener(OnlineGoodsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The row position and its goods are captured now, and used after the user confirms.
        int position = (Integer) view.getTag(R.id.listview_position);
        Goods goods = (Goods) view.getTag(R.id.listview_item);
        // The dialog is shown without a title and is hosted by the fragment's child fragment
        // manager.
        new MessageDialogBuilder().setShowTitle(false)
                .setMessageRes(R.string.offline_hint)
                .setPositiveTextRes(R.string.done)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveListener(new OfflineConfirmListener(owner, goods, position))
                .build()
                .showDialog(owner.getChildFragmentManager());
    }

}
