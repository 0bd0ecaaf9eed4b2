/*
 * Opens a GoodsPublishDialog for the Goods stored in the clicked view's R.id.data tag, and shows
 * it through the owning GoodsSearchFragment's activity fragment manager.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.GoodsPublishDialog;

final class OnlineGoodsPublishListener implements View.OnClickListener {

    private GoodsSearchFragment owner;

    public OnlineGoodsPublishListener(GoodsSearchFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        GoodsPublishDialog.newInstance((Goods) v.getTag(R.id.data)).showDialog(owner.getActivity().getSupportFragmentManager());
    }
}
