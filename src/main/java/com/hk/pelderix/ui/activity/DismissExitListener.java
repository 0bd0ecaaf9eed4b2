/*
 * Fires whenever the password-success dialog goes away, by its button or any other way. It starts
 * the login screen, clears the login state through LoginManager, then finishes the password
 * activity.
 */
package com.hk.pelderix.ui.activity;

import android.content.DialogInterface;

import com.hk.pelderix.util.LoginManager;

final class DismissExitListener implements DialogInterface.OnDismissListener
{
    private SetPasswordCallback owner;

    DismissExitListener(SetPasswordCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        SetPasswordActivity.startLogin(owner.activity);
        LoginManager.getInstance().logout(owner.activity.getBaseContext());
        owner.activity.finish();
        dialog.dismiss();
    }
}
