/*
 * Dismiss listener that calls the fragment's loadCategories each time the dialog closes, by any
 * route, so the category data is requested again.
 */
package com.hk.pelderix.ui.fragment;

import android.content.DialogInterface;

/**
 * 重新加载第1次和第2次的数据
 */
final class ReloadOnDismissListener implements DialogInterface.OnDismissListener {
    private GoodsEditFragment2 fragment;
    ReloadOnDismissListener(GoodsEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Reloads the categories and, through updateSubCategories, the sub-categories.
        fragment.loadCategories();
    }
}
