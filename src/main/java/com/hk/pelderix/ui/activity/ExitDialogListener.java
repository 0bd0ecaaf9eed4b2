package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.LoginManager;

/**
 * Button handler for the success dialog. It notifies the activity, logs out and closes the screen,
 * then dismisses the dialog.
 */
final class ExitDialogListener implements ButtonClickListener
{
    private SetPasswordCallback owner;

    ExitDialogListener(SetPasswordCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, int which)
    {
        SetPasswordActivity.startLogin(owner.activity);
        LoginManager.getInstance().logout(owner.activity.getBaseContext());
        owner.activity.finish();
        dialog.dismiss();
    }
}
