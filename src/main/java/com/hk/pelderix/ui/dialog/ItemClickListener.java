/*
 * Handles a tap on one item overlay. It reads the item's index from the view's tag, stores it as
 * the dialog's selection, marks only that item as selected and forwards the index to the item
 * listener.
 */
package com.hk.pelderix.ui.dialog;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    
    private MessageDialog dialog;
    private int count;

    ItemClickListener(MessageDialog dialog, int count) {
        this.dialog = dialog;
        this.count = count;
    }

    @Override
    public final void onClick(View v) {
        int position = (Integer) v.getTag();
        dialog.selectedIndex = position;
        for (int i = 0; i < count; i++) {
            dialog.views.itemViews[i].setSelected(i == position);
        }
        if (dialog.params.itemListener != null) {
            dialog.params.itemListener.onButtonClick(dialog, position);
        }
    }
    
}
