/*
 * Handles the reply to a password change from SetPasswordActivity. onStart shows and onFinish
 * hides the activity's loading dialog around the request. An accepted reply shows a success
 * dialog, and its dismissal, by its button through ExitDialogListener or any other way, runs
 * DismissExitListener to log out and return to login. A rejected reply shows the server's message
 * in a dialog that only closes.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.JsonParser;

final class SetPasswordCallback extends ApiCallback
{
    /**
     * Package-visible so DismissExitListener can reach the activity through this callback.
     */
    final SetPasswordActivity activity;

    SetPasswordCallback(SetPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        super.onSuccess(statusCode, headers, bytes);

        SimpleResult1 response = JsonParser.getInstance().parse(bytes, SimpleResult1.class);

        if (isSuccess(response, activity.getBaseContext(), true))
        {
            MessageDialog dialog = new MessageDialogBuilder()
                    .setShowTitle(false)
                    .setMessage(activity.getString(R.string.modify_password_success))
                    .setDividerVisible(true)
                    .setAltPositiveTextRes(R.string.confirm)
                    .setSecondaryListener(new ExitDialogListener())
                    .setOnDismissListener(new DismissExitListener(this))
                    .build();
            // The dialog's runtime class name serves as the fragment tag.
            dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
        else
        {
            // Same layout as the success dialog but with no dismiss listener, so closing it leaves
            // the user on the password screen.
            MessageDialog failDialog = new MessageDialogBuilder()
                    .setShowTitle(false)
                    .setMessage(response.getMessage())
                    .setDividerVisible(true)
                    .setAltPositiveTextRes(R.string.confirm)
                    .setSecondaryListener(new DismissDialogListener(this))
                    .build();
            failDialog.show(activity.getSupportFragmentManager(), failDialog.getClass().getSimpleName());
        }
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        activity.loadingDialog.show();
    }
}
