/*
 * Handles the server reply to a coupon save started by CouponChargeDialogListener. onSuccess
 * parses the body as SimpleResult1, and only when isSuccess accepts it does it show the submit-ok
 * toast and post CouponChargeEvent. onFinish hides the loading indicator that the listener showed
 * just before the request.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.CouponChargeEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class CouponChargeCallback extends ApiCallback {
    private CouponChargeFragment fragment;

    CouponChargeCallback(CouponChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        super.onSuccess(i, headers, bytes);
        // Parsing happens before the isSuccess check, which receives the parsed result together
        // with the host activity.
        SimpleResult1 response = JsonParser.getInstance().parse(bytes, SimpleResult1.class);
        if (isSuccess(response, fragment.getActivity())) {
            ToastUtils.makeText(fragment.getContext(), fragment.getString(R.string.words_submit_ok),
                    Toast.LENGTH_SHORT).show();
            // Posted only when isSuccess accepts the response, so subscribers refresh only after
            // a successful save.
            EventBus.getDefault().post(new CouponChargeEvent());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Pairs with fragment.showLoading() in CouponChargeDialogListener, so the loading shown
        // before the request is hidden when it finishes.
        fragment.hideLoading();
    }
}
