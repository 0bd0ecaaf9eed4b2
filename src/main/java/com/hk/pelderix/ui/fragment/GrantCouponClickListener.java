/*
 * Opens GrantCouponActivity for the coupon stored in the clicked view's tag, passing that coupon
 * under CouponChargeFragment.COUPON_TAG_KEY. Views without a coupon tag do nothing.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.CouponHistroy;
import com.hk.pelderix.ui.activity.GrantCouponActivity;

final class GrantCouponClickListener implements View.OnClickListener {
	private CouponListFragment fragment;

	GrantCouponClickListener(final CouponListFragment couponListFragment) {
		fragment = couponListFragment;
	}

	public final void onClick(final View view) {
		final CouponHistroy.DataBean.CouponListBean couponListBean = (CouponHistroy.DataBean.CouponListBean) view
				.getTag(R.id.tag_object);
		if (couponListBean != null) {
			final Intent intent = new Intent(fragment.getContext(), GrantCouponActivity.class);
			intent.putExtra(CouponChargeFragment.COUPON_TAG_KEY, couponListBean);
			fragment.startActivity(intent);
		}
	}
}
