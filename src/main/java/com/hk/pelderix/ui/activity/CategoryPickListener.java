/*
 * Applies a choice from the category dialog to the goods-edit screen; the picked entry of
 * activity.categories supplies both the stored categoryId and the shown name.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

/**
 * 商品分类选择对话框点击监听
 * 
 */
final class CategoryPickListener implements ButtonClickListener {

    private GoodsChangeActivity activity;

    CategoryPickListener(GoodsChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, int which) {
        // A negative which counts as no item chosen and leaves the dialog open; any other value
        // indexes activity.categories directly.
        if (which >= 0) {
            activity.categoryId = activity.categories.get(which).gc_id_2;
            activity.categoryNameView.setText(activity.categories.get(which).gc_name);
            dialog.dismiss();
        }
    }

}
