/*
 * Opens GrantCouponActivity to create a coupon, unless the coupon fragment reports a limit.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.util.ToastUtils;

/**
 * 创建优惠券监听器
 */
final class CouponControlClickListener implements OnClickListener {
    private CouponControlActivity activity;

    CouponControlClickListener(CouponControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int couponCount = activity.couponFragment.getMaxCouponCount();
        // Only a count of 0 opens the creation screen. Any other value, such as 5, is put into
        // msg_coupon_count_limit and shown as a short toast instead.
        if (couponCount == 0) {
            Intent intent = new Intent(activity, GrantCouponActivity.class);
            activity.startActivity(intent);
        } else {
            ToastUtils.makeText(activity, activity.getString(R.string.msg_coupon_count_limit, String.valueOf(couponCount)),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
