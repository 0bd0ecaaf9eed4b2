/*
 * Fills the account-and-security screen from one server reply. onSuccess parses the bytes into an
 * AccountSafeState and stores its data on the activity. It then writes the member name and the
 * email and security-question binding states straight into the activity's views. showLoading and
 * hideLoading run the base callback's hooks and then show or dismiss a LoadingDialog that the
 * constructor built for the same activity.
 */
package com.hk.pelderix.ui.activity;

import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.AccountSafeState;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;

final class AccountSafeCallback extends ApiCallback {

    private LoadingDialog loadingDialog;
    private AccountAndSafeActivity activity;

    AccountSafeCallback(AccountAndSafeActivity activity) {
        this.activity = activity;
        // The dialog is created once per callback, so showLoading and hideLoading always act on
        // this one instance.
        loadingDialog = new LoadingDialog(activity);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        AccountSafeState safeState = JsonParser.getInstance().parse(response, AccountSafeState.class);
        // Views are updated only when isSuccess accepts the result. Null data leaves them
        // unchanged.
        if (isSuccess(safeState, activity)) {
            // The field is assigned before the null check, so the activity keeps the latest
            // reply's data even when it is null.
            activity.safeStateData = safeState.data;
            if (activity.safeStateData != null) {
                // An empty member name keeps whatever text the phone row already had, rather than
                // blanking it.
                if (!TextUtils.isEmpty(activity.safeStateData.member_name)) {
                    activity.bindPhoneText.setText(activity.safeStateData.member_name);
                }
                if (activity.safeStateData.mail_bind == 1) {
                    // A bound account with no email address shows the "bind" label instead of an
                    // empty row. For example, mail_bind 1 and email "" gives R.string.bind in
                    // green.
                    activity.emailText.setText(TextUtils.isEmpty(activity.safeStateData.email) ? activity.getString(R.string.bind) : activity.safeStateData.email);
                    activity.emailText.setTextColor(activity.getResources().getColor(R.color.text_green));
                } else {
                    activity.emailText.setText(R.string.notbind);
                    // Unbound rows turn red. Bound rows get the layout's green back.
                    activity.emailText.setTextColor(activity.getResources().getColor(R.color.b20_tv_red));
                }
                // Only the value 1 counts as bound; 0 or any other number falls to the red "not
                // bound" branch.
                if (activity.safeStateData.question_bind == 1) {
                    activity.securityQuestionText.setText(R.string.bind);
                    activity.securityQuestionText.setTextColor(activity.getResources().getColor(R.color.text_green));
                } else {
                    activity.securityQuestionText.setText(R.string.notbind);
                    activity.securityQuestionText.setTextColor(activity.getResources().getColor(R.color.b20_tv_red));
                }
            }
        }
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
