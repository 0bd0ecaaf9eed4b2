package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

/**
 * Button handler for the success dialog. It dismisses the dialog, whose DismissExitListener opens
 * login, logs out and closes the screen.
 */
final class ExitDialogListener implements ButtonClickListener
{
    @Override
    public final void onButtonClick(MessageDialog dialog, int which)
    {
        dialog.dismiss();
    }
}
