/*
 * Handles the stop-coupon request that StopCouponConfirmListener starts, removing the row from
 * CouponListFragment's adapter on success and hiding the loading indicator when the request
 * finishes.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

/**
 * Outcome of stopping one coupon. The row at the captured position is removed only when
 * isSuccess accepts the response.
 */
final class StopCouponCallback extends ApiCallback {
	private int position;

	private CouponListFragment fragment;

	StopCouponCallback(final CouponListFragment couponListFragment, final int itemPosition) {
		fragment = couponListFragment;
		// The position is captured when the row is clicked and is used as the adapter index when
		// the response arrives.
		position = itemPosition;
	}

	public final void onSuccess(final int n, final Header[] array, final byte[] bytes) {
		super.onSuccess(n, array, bytes);
		final SimpleResult1 simpleResultEntity = JsonParser.getInstance().parse(bytes, SimpleResult1.class);
		if (isSuccess(simpleResultEntity, fragment.getActivity())) {
			Logger.logLong(getTag(), "stopCoupon--onSuccess");
			fragment.adapter.removeItem(position);
		}
	}

	public final void onFinish() {
		super.onFinish();
		// Hides the loading indicator that StopCouponConfirmListener showed, whatever the outcome
		// of the request.
		fragment.hideLoading();
	}
}
