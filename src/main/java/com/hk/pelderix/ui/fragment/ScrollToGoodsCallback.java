/*
 * Response handler for closing a promotion: shows the fragment's loading state for the request's
 * duration and, if the server reports success, removes the row at the stored position from the
 * adapter.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class ScrollToGoodsCallback extends ApiCallback {
	private PromotionGoodsFragment fragment;
	private int position;

	ScrollToGoodsCallback(PromotionGoodsFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}
	@Override
	public final void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		super.onSuccess(arg0, arg1, arg2);
		SimpleResult1 data = JsonParser.getInstance().parse(arg2, SimpleResult1.class);
		if (isSuccess(data, fragment.getActivity())) {
			// Skips removal when the position is past the end, e.g. position 3 with three items.
			if (fragment.adapter.getItems().size() > position) {
				fragment.adapter.removeItem(position);
			}
		}
	}
	@Override
	public final void onStart() {
		super.onStart();
		fragment.showLoading();
	}
	@Override
	public final void onFinish() {
		super.onFinish();
		fragment.hideLoading();
	}
}
