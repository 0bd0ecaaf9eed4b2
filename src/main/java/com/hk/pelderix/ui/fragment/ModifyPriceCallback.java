package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.RefreshGoodsTabCountEvent;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

import de.greenrobot.event.EventBus;

/**
 * Callback for a price change request. goodsId and price are kept for the log and for updating the
 * row in place.
 */
final class ModifyPriceCallback extends LoadingCallback {
	private int goodsId;
	private float price;
	private GoodsListFragment2 fragment5;
	private int position;

	ModifyPriceCallback(GoodsListFragment2 fragment, int goodsId,
			float price, int position) {
		super(fragment);

		this.fragment5 = fragment;
		this.goodsId = goodsId;
		this.price = price;
		this.position = position;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		SimpleResult1 result = JsonParser.getInstance().parse(responseBody,
				SimpleResult1.class);

		// On success the follow-up depends on the fragment's listType. -1 only refreshes tab
		// counts, 2 patches the row at the given position, and 3 reloads the whole
		// list. Other values do nothing.
		if (isSuccess(result, fragment5.getActivity())) {
			String log = "goodsId:" + goodsId + "\n";
			log += "price:" + price;
			Logger.debug(getTag(), "商品改价申请成功\n" + log);

			// 刷新列表
			if (fragment5.listType == -1) {
				EventBus.getDefault().post(new RefreshGoodsTabCountEvent());
			} else if (fragment5.listType == 2) {
				fragment5.adapter.updatePrice(fragment5.listView, position, price);
			} else if (fragment5.listType == 3) {
				fragment5.refreshData(true);
			}
		}
	}
}
