package com.hk.pelderix.ui.activity;

final class GoodsSaleSwitchListener extends com.b.a.b.a_2 {
    private GoodsSaleActivity activity;

    GoodsSaleSwitchListener(GoodsSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int i) {
        this.activity.switchPage(i);
    }
}
