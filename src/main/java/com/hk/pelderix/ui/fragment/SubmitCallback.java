/*
 * Handles the reply to submitting the shop hours and busy periods. onSuccess toasts and logs when
 * isSuccess accepts the reply and records that in submitted, which hideLoading reads. A rejected
 * or failed submit leaves submitted false, so the edits stay on screen for another try.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

final class SubmitCallback extends ApiCallback {
    private BusyTimeFragment fragment;
    private String openTime;
    private String closeTime;
    private boolean submitted;

    SubmitCallback(BusyTimeFragment fragment, String openTime, String closeTime) {
        this.fragment = fragment;
        // The submitted times are kept only for the log line.
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if (isSuccess(JsonParser.getInstance().parse(responseBody, SimpleResult1.class), fragment.getActivity())) {
            Logger.debug(getTag(), "修改营业时间成功，" + openTime + "-" + closeTime);
            ToastUtils.makeText(fragment.getActivity(), R.string.submit_successful, Toast.LENGTH_LONG).show();
            submitted = true;
        }
    }

    /**
     * The screen closes here, once onSuccess has seen the times accepted. The null check covers a
     * fragment that is already detached.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Dismissed before finishing, so the dialog does not outlive its window.
        fragment.progressDialog.dismiss();
        if (submitted && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        fragment.progressDialog.show();
    }
}
