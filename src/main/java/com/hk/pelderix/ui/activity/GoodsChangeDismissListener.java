/*
 * When the goods-edit dialog is dismissed, clears the activity's picker-showing flag through
 * GoodsChangeActivity.resetPickerShowing, the same reset GoodsCategoryResponseHandler performs.
 */
package com.hk.pelderix.ui.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

/**
 * 编辑商品对话框销毁监听
 * 
 */
final class GoodsChangeDismissListener implements OnDismissListener {
    private GoodsChangeActivity activity;

    GoodsChangeDismissListener(GoodsChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        GoodsChangeActivity.resetPickerShowing(activity, false);
    }

}
