/*
 * Shows a confirmation dialog when a coupon row's stop control is clicked. The coupon and its list
 * position are read from the view's tags and handed to StopCouponConfirmListener, which runs only
 * if the positive button is pressed.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.CouponHistroy;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

final class CouponItemClickListener implements View.OnClickListener {
	private CouponListFragment fragment;

	CouponItemClickListener(final CouponListFragment couponListFragment) {
		fragment = couponListFragment;
	}

	public final void onClick(final View view) {
		final CouponHistroy.DataBean.CouponListBean couponListBean = (CouponHistroy.DataBean.CouponListBean) view
				.getTag(R.id.tag_object);
		final int intValue = (int) view.getTag(R.id.tag_object1);
		// Rows without a coupon tag are ignored and no dialog appears.
		if (couponListBean != null) {
			final MessageDialogBuilder builder = new MessageDialogBuilder()
					.setMessage(fragment.getString(R.string.coupon_stop_message))
					.setPositiveTextRes(R.string.text_confirm)
					.setNegativeTextRes(R.string.text_cancel)
					.setShowTitle(false);
			builder.setPositiveListener(new StopCouponConfirmListener(fragment,
					couponListBean, intValue)).build().showDialog(fragment.getChildFragmentManager());
		}
	}
}
