/*
 * Dismiss listener that clears the fragment's subCategoryPending flag whenever the dialog closes,
 * by any route, so the flag never stays set after the dialog is gone.
 */
package com.hk.pelderix.ui.fragment;

import android.content.DialogInterface;

/**
 * 对话框关闭时的监听
 */
final class DismissFlagListener implements DialogInterface.OnDismissListener {
    private GoodsEditFragment2 fragment;

    DismissFlagListener(GoodsEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.subCategoryPending = false;
    }
}
