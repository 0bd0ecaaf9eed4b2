/*
 * Starts the goods search of the model storage screen on any click, through the activity's static
 * helper; the clicked view is ignored.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class ModelStorageClickListener implements View.OnClickListener {
    private ModelGoodsStorageActivity activity;

    ModelStorageClickListener(ModelGoodsStorageActivity modelGoodsStorageActivity) {
        this.activity = modelGoodsStorageActivity;
    }

    @Override
    public final void onClick(View view) {
        ModelGoodsStorageActivity.startGoodsSearch(this.activity);
    }
}
