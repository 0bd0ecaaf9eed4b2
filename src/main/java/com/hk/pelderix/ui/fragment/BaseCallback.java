package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.net.ApiCallback;

/**
 * Shared dialog handling for BusyTimeFragment requests: c() shows the dialog, and a() and b()
 * dismiss it.
 */
class BaseCallback extends ApiCallback {
    private BusyTimeFragment fragment;

    BaseCallback(BusyTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        super.a();
        fragment.progressDialog.dismiss();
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
