/*
 * Handles the delete response. The fragment's loading state shows from onStart to onFinish. The
 * row at the stored position is removed from the adapter only when the parsed result passes
 * isSuccess.
 */
package com.hk.pelderix.ui.goodsonsell;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class DeleteResponseHandler extends ApiCallback {
	private int position;
	private GoodsOnSellFragment fragment;
	DeleteResponseHandler(GoodsOnSellFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// Parsed as the plain SimpleResult1 because only the success status is checked.
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
		if (isSuccess(result, fragment.getActivity())) {
			fragment.adapter.removeItem(position);
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		fragment.showLoading();
	}
	@Override
	public void onFinish() {
		super.onFinish();
		fragment.hideLoading();
	}
}
