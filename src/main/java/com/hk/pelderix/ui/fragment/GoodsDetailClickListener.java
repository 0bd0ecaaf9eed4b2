/*
 * Opens the goods edit screen for a tapped list row, reading the Goods and its position from the
 * view's tags and passing the Goods as the EXTRA_GOODS extra.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.activity.GoodsChangeActivity;

final class GoodsDetailClickListener implements View.OnClickListener {

    private OnlineGoodsFragment owner;

    GoodsDetailClickListener(OnlineGoodsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Goods goods = (Goods) view.getTag(R.id.listview_item);
        // Saved on the fragment before the edit screen starts; the tag must hold an Integer,
        // because a missing one would throw on unboxing.
        owner.selectedPosition = (Integer) view.getTag(R.id.listview_position);
        Intent intent = new Intent(owner.getActivity(), GoodsChangeActivity.class);
        intent.putExtra("EXTRA_GOODS", goods);
        owner.startActivity(intent);
    }

}
