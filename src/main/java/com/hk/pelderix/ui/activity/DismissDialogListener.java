/*
 * Button handler for the failure dialog built by SetPasswordCallback. It only closes the dialog,
 * and the owner passed to the constructor is not kept.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class DismissDialogListener implements ButtonClickListener
{
    DismissDialogListener(SetPasswordCallback owner) {}

    @Override
    public final void onButtonClick(MessageDialog dialog, int dialogCode)
    {
        dialog.dismiss();
    }
}
