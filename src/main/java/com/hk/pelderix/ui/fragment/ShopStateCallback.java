/*
 * Reports the outcome of a shop status change to ShopStateFragment, showing its loading dialog at
 * the start and dismissing it on finish or cancel. Only a successful reply stores the requested
 * state and redraws the buttons, so a failed request leaves the old state.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

final class ShopStateCallback extends ApiCallback {

	private ShopStateFragment fragment;
	/**
	 * The value sent with the request, which reaches the fragment only after the reply is
	 * accepted.
	 */
	private int newState;

	ShopStateCallback(ShopStateFragment fragment, int newState) {
		this.fragment = fragment;
		this.newState = newState;
	}

	@Override
	public final void onCancel() {
		super.onCancel();
		fragment.loadingDialog7.dismiss();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		SimpleResult1 result = JsonParser.getInstance().parse(response,SimpleResult1.class);
		if (isSuccess(result, fragment.getActivity())) {
			fragment.state = newState;
			fragment.updateButtons();
			Logger.debug(getTag(), "改变店铺状态成功，新的状态：" + newState);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		fragment.loadingDialog7.show();
	}
	
	@Override
	public final void onFinish() {
		super.onFinish();
		fragment.loadingDialog7.dismiss();
	}
}
