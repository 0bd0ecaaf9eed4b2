/*
 * Hides the sort intro view on the first touch and records in default shared preferences, under
 * has_show_sort_intro, that it has been shown.
 */
package com.hk.pelderix.ui.activity;

import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

final class GoodsOnSellTouchListener implements View.OnTouchListener {
    private GoodsOnSellActivity activity;

    GoodsOnSellTouchListener(GoodsOnSellActivity goodsOnSellActivity) {
        activity = goodsOnSellActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.views.sortIntroView.setVisibility(View.GONE);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("has_show_sort_intro", true).apply();
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
