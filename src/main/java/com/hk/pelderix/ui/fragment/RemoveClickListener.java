package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

final class RemoveClickListener implements View.OnClickListener {

    private DownGoodsListFragment owner;

    public RemoveClickListener(DownGoodsListFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Both the Goods tag and the position tag are required; if either is missing the click
        // does nothing.
        if (v.getTag(R.id.data) == null || v.getTag(R.id.position) == null) {
            return;
        }

        Goods goods = (Goods) v.getTag(R.id.data);
        // The goods and its position are fixed here; RemoveConfirmListener only checks that the
        // position is still within the list when the user confirms.
        int position = (Integer) v.getTag(R.id.position);
        new MessageDialogBuilder()
                .setMessage(owner.getString(R.string.confirm_remove_goods))
                .setPositiveTextRes(R.string.confirm)
                .setNegativeTextRes(R.string.cancel)
                .setShowTitle(false)
                .setPositiveListener(new RemoveConfirmListener(owner, goods, position))
                .build()
                .showDialog(owner.getChildFragmentManager());
    }
}
