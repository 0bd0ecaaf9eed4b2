/*
 * Passes the index of each newly selected pager page straight to the goods-sale screen as its tab,
 * with no mapping or bounds check.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.listener.PageSelectedListener;

final class GoodsSaleSwitchListener extends PageSelectedListener {
    private GoodsSaleActivity activity;

    GoodsSaleSwitchListener(GoodsSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int i) {
        this.activity.setTabIndex(i);
    }
}
