/*
 * Handles the positive button of the stop-coupon dialog by showing the list's loading indicator,
 * sending StoreApi.stopSendCoupon for the captured coupon with a StopCouponCallback, and closing
 * the dialog. The coupon and position are fixed when the dialog is built.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.entity.CouponHistroy;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class StopCouponConfirmListener implements ButtonClickListener {
	private CouponListFragment fragment;

	private CouponHistroy.DataBean.CouponListBean coupon;

	private int position;

	StopCouponConfirmListener(final CouponListFragment couponListFragment,
			final CouponHistroy.DataBean.CouponListBean couponListBean, final int itemPosition) {
		fragment = couponListFragment;
		coupon = couponListBean;
		position = itemPosition;
	}

	public final void onButtonClick(final MessageDialog dialog, final int witch) {
		fragment.showLoading();
		StoreApi.stopSendCoupon(coupon.coupon_id, new StopCouponCallback(fragment, position));
		dialog.dismiss();
	}
}
