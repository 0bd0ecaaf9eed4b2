/*
 * Opens a GoodsPublishDialog for the Goods stored in the clicked row's R.id.data tag, and shows it
 * through the owning fragment's activity fragment manager.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.GoodsPublishDialog;

final class DownGoodsPublishListener implements View.OnClickListener {

    private DownGoodsListFragment owner;

    public DownGoodsPublishListener(DownGoodsListFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 上架
        GoodsPublishDialog.newInstance((Goods) v.getTag(R.id.data)).showDialog(owner.getActivity().getSupportFragmentManager());
    }
}
