/*
 * Handles the server reply to an email code check started by EmailSendClickListener, showing a
 * LoadingDialog over the owning CheckEmailCode page while the request runs. The body is parsed as
 * SimpleResult1. On success, the owner's operator chooses one of three flows: checking again
 * through CheckEmailCode, going to SetPasswordActivity, or going to PasswordProtectionSetActivity.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;

final class CheckEmailResponseHandler extends ApiCallback {
    private EmailSendClickListener parentListener;
    private String enteredEmail;
    private LoadingDialog loadingDialog;

    CheckEmailResponseHandler(EmailSendClickListener parentListener, String emailCode) {
        this.parentListener = parentListener;
        this.enteredEmail = emailCode;
        // The dialog is built up front from the owner, so showLoading and hideLoading can use it
        // without a null check.
        loadingDialog = new LoadingDialog(this.parentListener.owner);
    }

    @Override public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);

        // Acts only on a result that isSuccess accepts. The owner's operator picks the flow, and
        // any other operator value does nothing.
        if (isSuccess(result, parentListener.owner)) {

            if ("unbind_email".equals(parentListener.owner.operator)) {
                // For unbind_email, control goes back to the static CheckEmailCode.checkEmailCode
                // with the entered code, and this page is not finished here.
                CheckEmailCode.checkEmailCode(parentListener.owner, enteredEmail);
            } else if ("reset_pwd".equals(parentListener.owner.operator)) {
                Intent newIntent = new Intent(parentListener.owner, SetPasswordActivity.class);
                // The password page receives the method tag, the owner's email and the entered
                // code as extras, and then this page finishes, so Back does not return to it.
                newIntent.putExtra("extra_password_method", "check_mail");
                newIntent.putExtra("check_mail", parentListener.owner.email);
                newIntent.putExtra("verify_code", enteredEmail);
                parentListener.owner.startActivity(newIntent);
                parentListener.owner.finish();
            } else if ("modify_pwd_question".equals(parentListener.owner.operator)) {
                Intent intent = new Intent(parentListener.owner, PasswordProtectionSetActivity.class);
                intent.putExtra("verify_code", enteredEmail);
                // The operator is passed on as an extra, so PasswordProtectionSetActivity receives
                // the same modify_pwd_question value.
                intent.putExtra("extra_operator", parentListener.owner.operator);
                parentListener.owner.startActivity(intent);
                parentListener.owner.finish();
            }
        }
    }

    @Override public final void hideLoading() {
        super.hideLoading();
        loadingDialog.dismiss();
    }

    @Override public final void showLoading() {
        super.showLoading();
        loadingDialog.show();
    }
}
