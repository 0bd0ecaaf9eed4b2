/*
 * Completes a logout whatever the server answers. onFinish, which onCancel also routes to, closes
 * the loading dialog, clears the local login state and sends the user to the login screen.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.LoginManager;

final class LogoutCallback extends ApiCallback
{
    private SettingsActivity activity;

    LogoutCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        onFinish();
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        activity.loadingDialog.dismiss();
        LoginManager.getInstance().logout(activity.getBaseContext());
        activity.goToLogin();
    }
}
