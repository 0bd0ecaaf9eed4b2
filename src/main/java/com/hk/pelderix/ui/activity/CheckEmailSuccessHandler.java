/*
 * Handles a verification reply for any BaseActivity2 page. While the request runs it shows a
 * LoadingDialog created on first use. When the parsed SimpleResult1 passes isSuccess, it shows a
 * verified toast and closes the page.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class CheckEmailSuccessHandler extends ApiCallback {
    private BaseActivity2 owner;
    private LoadingDialog loadingDialog;

    CheckEmailSuccessHandler(BaseActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onError() {
        super.onError();
        // The dialog exists only after showLoading has run once, so this relies on showLoading
        // having come first.
        loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // 提取数据
        SimpleResult1 con = new JsonParser().parse(responseBody, SimpleResult1.class);

        // A result that isSuccess rejects leaves the page open and shows no toast here.
        if (isSuccess(con, owner.getBaseContext())) {
            ToastUtils.makeText(owner, R.string.Message_verifyok, Toast.LENGTH_SHORT)
                    .show();
            owner.finish();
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
        if (loadingDialog == null) {
            // Created on first show and reused after that, so repeated requests share one dialog.
            loadingDialog = new LoadingDialog(owner);
        }
        loadingDialog.show();
    }

}
