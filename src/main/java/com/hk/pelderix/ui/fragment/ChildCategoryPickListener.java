/*
 * Handles a pick in the sub-category dialog: a non-negative index copies that entry's gc_id_2 and
 * name into GoodsEditFragment and closes the dialog. It reads the list that CategoryPickListener
 * refills.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class ChildCategoryPickListener implements ButtonClickListener {
    private GoodsEditFragment owner;

    ChildCategoryPickListener(GoodsEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, int index) {
        if (index >= 0) {
            owner.subCategoryId = owner.subCategories.get(index).gc_id_2;
            owner.views.actionText.setText(owner.subCategories.get(index).gc_name);
            dialog.dismiss();
        }
    }
}
