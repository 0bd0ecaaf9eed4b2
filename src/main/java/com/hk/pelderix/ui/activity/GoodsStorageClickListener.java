/*
 * Starts the goods search of the template storage screen on any click, through the activity's
 * static helper; the clicked view is not used.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class GoodsStorageClickListener implements View.OnClickListener {
    private GoodsTemplateGoodsStorageActivity activity;

    GoodsStorageClickListener(GoodsTemplateGoodsStorageActivity goodsTemplateGoodsStorageActivity) {
        this.activity = goodsTemplateGoodsStorageActivity;
    }

    @Override
    public final void onClick(View view) {
        GoodsTemplateGoodsStorageActivity.startGoodsSearch(this.activity);
    }
}
