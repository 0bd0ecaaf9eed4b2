package com.hk.pelderix.ui.fragment;

import b.a.a.a.e_2;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.CouponChargeEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Result handler for StoreApi.addCoupon.
 */
final class CouponChargeCallback extends ApiCallback {
    private CouponChargeFragment fragment;

    CouponChargeCallback(CouponChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, e_2[] headers, byte[] bytes) {
        super.onSuccess(i, headers, bytes);
        SimpleResult1 response = JsonParser.getInstance().fromJson(bytes, SimpleResult1.class);
        if (checkResult(response, fragment.getActivity())) {
            ToastUtils.makeText(fragment.getContext(), fragment.getString(R.string.words_submit_ok),
                    0).show();
            // Posted only when checkResult accepts the response, so subscribers refresh only after
            // a successful save.
            EventBus.getDefault().post(new CouponChargeEvent());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Runs on success or failure and pairs with showLoading in the dialog listener.
        fragment.hideLoading();
    }
}
