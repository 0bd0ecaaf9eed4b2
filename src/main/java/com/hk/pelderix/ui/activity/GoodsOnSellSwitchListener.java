/*
 * Forwards page selections to the goods-on-sell screen and turns its sort mode on only when the
 * first page, index 0, is selected.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.listener.PageSelectedListener;

final class GoodsOnSellSwitchListener extends PageSelectedListener {
    private GoodsOnSellActivity activity;

    GoodsOnSellSwitchListener(GoodsOnSellActivity goodsOnSellActivity) {
        this.activity = goodsOnSellActivity;
    }

    @Override
    public final void a(int i) {
        this.activity.setSortMode(i == 0);
    }
}
