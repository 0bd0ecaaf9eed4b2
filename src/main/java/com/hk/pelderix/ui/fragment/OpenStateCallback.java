package com.hk.pelderix.ui.fragment;

import b.a.a.a.e_2;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

/**
 * The requested state is copied into the fragment only after checkResult accepts the reply.
 * Otherwise the old state stays displayed.
 */
final class OpenStateCallback extends ApiCallback {
    private BusyTimeFragment fragment;
    private int open_state;

    OpenStateCallback(BusyTimeFragment fragment, int open_state) {
        this.fragment = fragment;
        this.open_state = open_state;
    }

    /**
     * Dismissed here and in b(); c() is what shows it.
     */
    @Override
    public void a() {
        super.a();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        super.a(statusCode, headers, responseBody);
        if (checkResult(JsonParser.getInstance().fromBytes(responseBody, SimpleResult1.class), fragment.getActivity())) {
            fragment.openState = open_state;
            //更新文字
            fragment.refreshOpenState();
            Logger.debug(getLogTag(), "改变店铺状态成功，新的状态：" + open_state);
        }
    }

    @Override
    public void b() {
        super.b();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void c() {
        super.c();
        fragment.progressDialog.show();
    }
}
