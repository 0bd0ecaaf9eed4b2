/*
 * Handles the reply to the account-security lookup started from the forgot-password screen. The
 * response bytes are parsed into an AccountSafeState and checked with the inherited isSuccess; on
 * success the returned data is handed to ModifyPasswordProtectionActivity. A LoadingDialog created
 * once in the constructor follows the showLoading and hideLoading hooks of ApiCallback, so the
 * spinner lives exactly as long as the base class keeps those hooks paired.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.AccountSafeState;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;

/**
 * 账号安全查询状态响应处理
 */
final class AccountSafeResponseHandler extends ApiCallback {

    private ForgetPasswordActivity activity;
    private LoadingDialog dialog;
    
    AccountSafeResponseHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
        dialog = new LoadingDialog(this.activity);
    }
    
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        // The parsed object, not the raw bytes, goes to isSuccess together with the activity as
        // its context.
        AccountSafeState data = JsonParser.getInstance().parse(response, AccountSafeState.class);
        if (isSuccess(data, activity) == true) {
            AccountSafeState.Data safeData = data.data;

            // Without data nothing happens. With data, the verify-method screen opens in reset_pwd
            // mode and this screen finishes, so back does not return here.
            if (safeData != null) {

                Intent intent = new Intent(activity, ModifyPasswordProtectionActivity.class);
                // safeData travels inside the Intent, so AccountSafeState.Data has to be a type
                // putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("account_safe_state_data", safeData);
                intent.putExtra("extra_operator", "reset_pwd");

                activity.startActivity(intent);
                activity.finish();
            }
        }

    }
    
    @Override
    public final void hideLoading() {
        super.hideLoading();
        dialog.dismiss();
    }

    @Override
    public final void showLoading() {
        super.showLoading();
        dialog.show();
    }

}
