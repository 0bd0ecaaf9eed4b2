/*
 * Click listener that dismisses the given MessageDialog; setupDialog attaches it to the dialog's
 * close button.
 */
package com.hk.pelderix.ui.dialog;

import android.view.View;

/**
 * 关闭
 *
 */
final class DismissClickListener2 implements View.OnClickListener {
    
    private MessageDialog dialog;

    DismissClickListener2(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
    
}
