/*
 * Handles the setPromotion response sent by PriceChangeConfirmListener. The fragment shows loading
 * from onStart to onFinish. On a result that passes isSuccess, it writes the validated price and
 * storage into the row and shows a confirmation toast.
 */
package com.hk.pelderix.ui.goodsonsell;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

/**
 * The new price and storage are kept so the row at position can be updated without reloading. This
 * happens only when isSuccess accepts the response.
 */
final class PriceChangeResponseHandler extends ApiCallback {

	private GoodsOnSellFragment fragment;
	private int position;
	private float price;
	private int storage;

	PriceChangeResponseHandler(GoodsOnSellFragment fragment,
			int position, float price, int storage) {
		super();
		this.fragment = fragment;
		this.position = position;
		this.price = price;
		this.storage = storage;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
		if (isSuccess(result, fragment.getActivity())) {
			// listView is passed along with position so the adapter can update that row in place.
			fragment.adapter.updatePromotion(fragment.listView, position, price, storage);
			ToastUtils.makeText(fragment.getActivity(),
					R.string.goods_info_updated, Toast.LENGTH_LONG).show();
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
