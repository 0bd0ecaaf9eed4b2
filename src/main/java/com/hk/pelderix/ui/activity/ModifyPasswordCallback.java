/*
 * Handles the reply to a password change. A successful result shows a toast, opens the login
 * screen, logs the user out and finishes this screen. Any other outcome shows a one-button dialog
 * with the server message or a generic error. hideLoading closes the activity's loading dialog.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.ToastUtils;

final class ModifyPasswordCallback extends ApiCallback {
    private ModifyPasswordActivity activity;

    ModifyPasswordCallback(ModifyPasswordActivity modifyPasswordActivity) {
        this.activity = modifyPasswordActivity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SimpleResult1 simpleResult = new JsonParser().parse(responseBody, SimpleResult1.class);
        if (isSuccess(simpleResult, this.activity.getBaseContext(), true)) {
            ToastUtils.makeText(this.activity.getBaseContext(), R.string.change_pwd_success, Toast.LENGTH_SHORT).show();
            // The login screen is started before the session is cleared and this screen finishes.
            ModifyPasswordActivity.startLogin(this.activity);
            LoginManager.getInstance().logout(this.activity.getBaseContext());
            this.activity.finish();
            return;
        }
        MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder();
        // A null parse result falls back to the unknown-error text, so the dialog never shows a
        // missing message.
        String str = simpleResult != null ? simpleResult.getMessage() : this.activity.getString(R.string.error_unknown);
        // Only the alternate positive button is labelled. Its listener only dismisses the dialog,
        // which leaves the user on this screen to try again.
        MessageDialog messageDialog = messageDialogBuilder.setShowTitle(false).setMessage(str).setDividerVisible(true).setAltPositiveTextRes(R.string.confirm).setSecondaryListener(new ModifyPasswordDialogListener(this)).build();
        // The dialog's simple class name serves as its fragment tag.
        messageDialog.show(this.activity.getSupportFragmentManager(), messageDialog.getClass().getSimpleName());
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        this.activity.loadingDialog.dismiss();
    }
}
