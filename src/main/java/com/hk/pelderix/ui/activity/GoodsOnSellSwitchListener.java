package com.hk.pelderix.ui.activity;

final class GoodsOnSellSwitchListener extends com.b.a.b.a_2 {
    private GoodsOnSellActivity activity;

    GoodsOnSellSwitchListener(GoodsOnSellActivity goodsOnSellActivity) {
        this.activity = goodsOnSellActivity;
    }

    @Override
    public final void a(int i) {
        this.activity.setSortMode(i == 0);
    }
}
