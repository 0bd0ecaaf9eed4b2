/*
 * Handles the server reply for a child-account request made from a dialog on
 * ChildAccountListActivity. A successful SimpleResult1 shows a long confirmation toast and asks
 * the activity's childAccountFragment to refresh. onFinish calls hideLoading, which closes both
 * the activity's shared loadingDialog and the dialog passed in, so both close once the request
 * ends, whether it succeeded or not.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

/**
 * 副账号操作（添加、弹出）响应处理器
 * 
 */
final class ChildAccountDialogResponseHandler extends ApiCallback {

    private ChildAccountListActivity activity;
    private MessageDialog dialog;

    ChildAccountDialogResponseHandler(ChildAccountListActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        hideLoading();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        SimpleResult1 result = JsonParser.getInstance().parse(response, SimpleResult1.class);
        if (isSuccess(result, activity.getBaseContext()) == true) {
            ToastUtils.makeText(activity, activity.getString(R.string.msg_child_account_added),
                    Toast.LENGTH_LONG).show();
            // refreshData(true) reloads the fragment's list so the added account shows up.
            activity.childAccountFragment.refreshData(true);
        }
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        activity.loadingDialog.dismiss();
        // Closing the input dialog here means a failed request also closes it, so a retry needs
        // the dialog opened again.
        dialog.dismiss();
    }

}
