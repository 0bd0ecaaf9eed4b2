package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

/**
 * The requested state is copied into the fragment only after isSuccess accepts the reply.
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
     * Dismissed here and in hideLoading; showLoading is what shows it.
     */
    @Override
    public void onError() {
        super.onError();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if (isSuccess(JsonParser.getInstance().parse(responseBody, SimpleResult1.class), fragment.getActivity())) {
            fragment.openState = open_state;
            //更新文字
            fragment.refreshOpenState();
            Logger.debug(getTag(), "改变店铺状态成功，新的状态：" + open_state);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        fragment.progressDialog.show();
    }
}
