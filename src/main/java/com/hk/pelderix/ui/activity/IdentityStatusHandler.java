/*
 * Handles the identity-status reply for AddBankCardActivity, showing a LoadingDialog while the
 * request runs. When the parsed IdentityStatus passes isSuccess, a verified member's real name and
 * identity number are filled into the page. Otherwise SetIdentityActivity is opened for a result.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.IdentityStatus;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;

/**
 * 身份认证处理
 */
final class IdentityStatusHandler extends ApiCallback {
    private AddBankCardActivity activity;
    private LoadingDialog loadingDialog;

    IdentityStatusHandler(AddBankCardActivity activity) {
        this.activity = activity;
        // The dialog is built in the constructor, so showLoading and hideLoading always have one
        // to use.
        loadingDialog = new LoadingDialog(activity);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        IdentityStatus con = JsonParser.getInstance().parse(responseBody, IdentityStatus.class);
        if (isSuccess(con, activity)) {
            //是否身份认证过
            if (con.data.is_member_realname == 1) {
                // Both fields are filled straight from the response data with no further checks.
                activity.realNameText.setText(con.data.member_realname);
                activity.identityText.setText(con.data.member_identity);
            } else {
                // Any is_member_realname value other than 1 counts as not verified. The result
                // comes back to AddBankCardActivity with request code 1 and the FORM_PAGE extra
                // set to 4.
                Intent intent = new Intent(activity,
                        SetIdentityActivity.class);
                intent.putExtra("FORM_PAGE", 4);
                activity.startActivityForResult(intent, 1);
            }

        }

    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
                        final byte[] responseBody, final Throwable error) {
        // Failures get only ApiCallback's handling; the page fields are left unchanged.
        super.onFailure(statusCode, headers, responseBody, error);
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        loadingDialog.dismiss();
    }

    @Override
    public final void showLoading() {
        super.showLoading();
        loadingDialog.show();
    }
}
