/*
 * Callback for the shipping-fee save request. It shows the fragment's progress dialog on start;
 * when the parsed result is accepted, it shows a saved toast and finishes the activity. The dialog
 * is dismissed in both onError and onFinish.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

/**
 * 设置运费的回调
 */
final class ShippingFeeCallback extends ApiCallback {
    private ShippingFeeFragment fragment;

    ShippingFeeCallback(ShippingFeeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // progressDialog is created in onViewCreated, so a request must start only after the view
        // exists.
        fragment.progressDialog.show();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        SimpleResult1 result = JsonParser.getInstance().parse(response,
                SimpleResult1.class);
        // 请求正确
        if (isSuccess(result, fragment.getActivity())) {
            ToastUtils.makeText(fragment.getActivity(),
                    R.string.save_success, Toast.LENGTH_LONG).show();
            // Success leaves the settings screen at once; on a rejected result the screen stays
            // open with the inputs unchanged.
            fragment.getActivity().finish();
        }
    }

    @Override
    public final void onError() {
        super.onError();
        fragment.progressDialog.dismiss();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        fragment.progressDialog.dismiss();
    }
}
