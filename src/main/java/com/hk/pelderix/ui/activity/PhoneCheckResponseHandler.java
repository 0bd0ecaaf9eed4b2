/*
 * Handles a server reply for CheckPhoneActivity: the body is parsed as SimpleResult1 and, on
 * success, the SendRightVerity message is shown as a long toast. It shows no loading dialog of its
 * own, and hideLoading only defers to ApiCallback.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class PhoneCheckResponseHandler extends ApiCallback {
    private CheckPhoneActivity activity;

    PhoneCheckResponseHandler(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, final byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SimpleResult1 simpleResult = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
        // Only a result that isSuccess accepts shows the toast. Nothing else on the page changes.
        if (isSuccess(simpleResult, activity.getBaseContext())) {
            // The message is resolved to a string before the toast is built, and LENGTH_LONG keeps
            // it on screen longer than the short toasts elsewhere.
            ToastUtils.makeText(activity,
                    activity.getResources().getString(R.string.SendRightVerity), Toast.LENGTH_LONG)
                    .show();
        }

    }
}
