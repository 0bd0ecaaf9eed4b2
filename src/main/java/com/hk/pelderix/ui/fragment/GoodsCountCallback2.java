/*
 * Parses the home-summary reply into a GoodsCount. When the reply succeeds and has data, it writes
 * the shelf (type 1) and unchecked (type 6) totals into GoodsTabsFragment's tab titles.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.GoodsCount;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class GoodsCountCallback2 extends ApiCallback {

	private GoodsTabsFragment fragment;

	GoodsCountCallback2(GoodsTabsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
		super.onResponse(statusCode, headers, responseBody);
		GoodsCount result = JsonParser.getInstance()
				.parse(responseBody, GoodsCount.class);
		// A null data block skips both title updates even when isSuccess passes.
		if (isSuccess(result, fragment.getActivity(), true, false)
				&& result.data != null) {
			fragment.updateTabTitle(1, result.data.goods_mine);
			fragment.updateTabTitle(6, result.data.goods_poor);
		}
	}

}
