/*
 * Handles a pick in the sub-category dialog: the index selects an entry of the fragment's
 * subCategories list, whose id is stored and whose name is shown on the fragment before the dialog
 * closes.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

/**
 * 选择分类时弹窗的点击选择事件
 */
final class CategoryPickListener3 implements ButtonClickListener {
    private GoodsEditFragment2 fragment;

    CategoryPickListener3(GoodsEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, int index) {
        // A negative index is ignored and leaves the dialog open.
        if (index >= 0) {
            fragment.subCategoryId = fragment.subCategories.get(index).gc_id_2;
            fragment.views.subCategoryText.setText(fragment.subCategories.get(index).gc_name);
            // 再关闭对话框
            dialog.dismiss();
        }
    }
}
