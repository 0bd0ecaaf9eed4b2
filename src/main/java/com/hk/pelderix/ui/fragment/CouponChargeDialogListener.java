/*
 * Acts on the positive button of the coupon warning dialog. With flag 0 it reads the form through
 * fragment.views and turns the two time texts into whole day counts. It then shows loading and
 * sends StoreApi.addCoupon with a CouponChargeCallback. The fragment validates amounts, scope and
 * count before it opens this dialog, so couponScope is already set here.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class CouponChargeDialogListener implements ButtonClickListener {
    private CouponChargeFragment fragment;
    private int flag;

    CouponChargeDialogListener(CouponChargeFragment fragment, int flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void onButtonClick(MessageDialog dialog, int which) {
        if (flag == 0) {
            float amount = Float.parseFloat(fragment.views.couponAmountInput.getText().toString());
            float limitAmount = Float.parseFloat(fragment.views.couponLimitAmountInput.getText().toString());
            // The time texts end with a one-character day unit; without it the validity is unlimited (0)
            int validityTime = 0;
            if (fragment.views.validityTimeText.getText().toString().contains("天")) {
                // Drops the last character, so "7天" gives 7.
                validityTime = Integer.parseInt(fragment.views.validityTimeText.getText().toString().substring(0,
                        fragment.views.validityTimeText.getText().toString().length() - 1));
            }

            // Strips the trailing character without checking for the day unit, so the display-time
            // text must always end with one; "3天" gives 3.
            int showTime = Integer.parseInt(fragment.views.showTimeText.getText().toString().substring(0,
                    fragment.views.showTimeText.getText().toString().length() - 1));
            int couponCount = Integer
                    .parseInt(fragment.views.couponCountInput.getText().toString());
            fragment.showLoading();
            // Sends 0 when the fragment was opened without a coupon, and the edited coupon's id
            // otherwise.
            int couponId = fragment.coupon != null ? fragment.coupon.coupon_id : 0;
            StoreApi.addCoupon(amount, limitAmount, validityTime, showTime, fragment.couponScope.gc_id,
                    fragment.couponScope.goods_id, couponId, couponCount, new CouponChargeCallback(fragment));
        }
        // The dialog is dismissed for any flag; a flag other than 0 sends nothing.
        dialog.dismiss();
    }
}
