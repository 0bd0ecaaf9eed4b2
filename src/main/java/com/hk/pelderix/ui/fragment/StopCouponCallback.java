package com.hk.pelderix.ui.fragment;

import b.a.a.a.e_2;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

/**
 * Outcome of stopping one coupon. The row at the captured position is removed only when
 * checkResult accepts the response.
 */
final class StopCouponCallback extends ApiCallback {
	private int position;

	private CouponListFragment fragment;

	StopCouponCallback(final CouponListFragment couponListFragment, final int itemPosition) {
		fragment = couponListFragment;
		position = itemPosition;
	}

	public final void onSuccess(final int n, final e_2[] array, final byte[] bytes) {
		super.onSuccess(n, array, bytes);
		final SimpleResult1 simpleResultEntity = JsonParser.getInstance().fromJson(bytes, SimpleResult1.class);
		if (checkResult(simpleResultEntity, fragment.getActivity())) {
			Logger.logLong(getTag(), "stopCoupon--onSuccess");
			fragment.adapter.removeItem(position);
		}
	}

	/**
	 * Loading is hidden here, whatever the outcome.
	 */
	public final void onFinish() {
		super.onFinish();
		fragment.hideLoading();
	}
}
