/*
 * Handler that ignores what the message holds: every message it handles reloads the categories and
 * empties barcodeInput, running on the thread of the handler's looper.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 重新加载默认数据并清空数量输入框
 */
final class ResetHandler extends Handler {
    private GoodsEditFragment2 fragment;
    ResetHandler(GoodsEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Reloads the categories and, through updateSubCategories, the sub-categories.
        fragment.loadCategories();
        fragment.views.barcodeInput.setText("");
    }
}
