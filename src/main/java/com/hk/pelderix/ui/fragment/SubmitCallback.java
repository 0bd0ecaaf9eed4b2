package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import b.a.a.a.e_2;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

/**
 * openTime and closeTime are kept only for the log line.
 */
final class SubmitCallback extends ApiCallback {
    private BusyTimeFragment fragment;
    private String openTime;
    private String closeTime;

    SubmitCallback(BusyTimeFragment fragment, String openTime, String closeTime) {
        this.fragment = fragment;
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        super.a(statusCode, headers, responseBody);
        if (checkResult(JsonParser.getInstance().fromBytes(responseBody, SimpleResult1.class), fragment.getActivity())) {
            Logger.debug(getLogTag(), "修改营业时间成功，" + openTime + "-" + closeTime);
            ToastUtils.makeTextRes(fragment.getActivity(), R.string.submit_successful, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The screen closes here, not inside the checkResult branch of a(). The null check covers a
     * fragment that is already detached.
     */
    @Override
    public void b() {
        super.b();
        fragment.progressDialog.dismiss();
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void c() {
        super.c();
        fragment.progressDialog.show();
    }
}
