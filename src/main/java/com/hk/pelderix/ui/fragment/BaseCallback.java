package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.net.ApiCallback;

/**
 * Shared dialog handling for BusyTimeFragment requests: showLoading shows the dialog, and onError and hideLoading
 * dismiss it.
 */
class BaseCallback extends ApiCallback {
    private BusyTimeFragment fragment;

    BaseCallback(BusyTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        super.onError();
        fragment.progressDialog.dismiss();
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
