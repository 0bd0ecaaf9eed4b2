/*
 * Handles a server reply for CheckPhoneActivity using the activity's own loadingDialog field.
 * showLoading creates that dialog if it is still null, and hideLoading and onError dismiss it.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.ToastUtils;

final class PhoneResetResponseHandler extends ApiCallback {
    private CheckPhoneActivity activity;

    PhoneResetResponseHandler(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        super.onError();
        // The dismiss here and in hideLoading expects showLoading to have created the dialog
        // first.
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Uses a new JsonParser instead of the shared getInstance one.
        SimpleResult1 con = new JsonParser().parse(responseBody, SimpleResult1.class);
        // On success, shows a toast, opens LoginActivity, logs out (which closes the other pages)
        // and closes this page. On failure the page stays.
        if (isSuccess(con, activity.getBaseContext())) {
            ToastUtils.makeText(activity.getBaseContext(), R.string.Message_modify_psiswork_nextsuccess,
                    Toast.LENGTH_SHORT)
                    .show();
            // Starting LoginActivity first means a login page exists as this page finishes, and
            // ActionReceiver never finishes LoginActivity on a need-login or logout broadcast.
            Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
            activity.startActivity(intent);
            LoginManager.getInstance().logout(activity.getBaseContext());
            activity.finish();

        }
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void showLoading() {
        super.showLoading();
        if (activity.loadingDialog == null) {
            // The dialog is stored on the activity, so other code that uses activity.loadingDialog
            // shares this same instance.
            activity.loadingDialog = new LoadingDialog(activity);
        }
        activity.loadingDialog.show();
    }
}
