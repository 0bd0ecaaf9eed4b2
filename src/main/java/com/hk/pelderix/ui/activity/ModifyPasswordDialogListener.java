/*
 * Button handler for the change-password error dialog. It only dismisses the dialog; the callback
 * passed in is not stored and the button index is ignored.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class ModifyPasswordDialogListener implements ButtonClickListener {
    ModifyPasswordDialogListener(ModifyPasswordCallback callback) {
    }

    @Override
    public final void onButtonClick(MessageDialog messageDialog, int i) {
        messageDialog.dismiss();
    }
}
