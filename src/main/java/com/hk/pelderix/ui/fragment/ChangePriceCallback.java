/*
 * Handles the server reply to a price change for one goods row. The base class first toggles the
 * loading view. The reply is then parsed as a SimpleResult1, and if isSuccess accepts it, the
 * goods id and new price are logged and the adapter shows the new price at the stored position.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

final class ChangePriceCallback extends GoodsManageCallback {
	private GoodsManageFragment fragment;
	private int goodsId;
	private float price;
	private int position;

	ChangePriceCallback(GoodsManageFragment fragment,
			int goodsId, float price, int position) {
		super(fragment);
		this.fragment = fragment;
		this.goodsId = goodsId;
		this.price = price;
		this.position = position;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] resp) {
		super.onSuccess(statusCode, headers, resp);
		SimpleResult1 result =
				JsonParser.getInstance().parse(resp, SimpleResult1.class);
		if (isSuccess(result, fragment.getActivity())) {
			String id = "goodsId:" + goodsId + "\n";
			String text = "price:" + price;
			Logger.debug(getTag(), "商品改价成功" + "\n" + id + text);
			// The price shown is the one sent in the request, not a value read back from the
			// reply.
			fragment.adapter.updateGoodsPrice(fragment.listView, position, price);
		}
	}
}
