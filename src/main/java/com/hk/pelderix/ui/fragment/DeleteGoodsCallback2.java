/*
 * Completes a goods deletion for GoodsListFragment2. LoadingCallback handles the loading
 * indicator. A successful result removes the row at the stored position and posts
 * RefreshGoodsTabCountEvent so the tab counts are refreshed.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.RefreshGoodsTabCountEvent;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

import de.greenrobot.event.EventBus;

final class DeleteGoodsCallback2 extends LoadingCallback {

	private int goodsId;
	private GoodsListFragment2 listFragment;
	private int position;

	DeleteGoodsCallback2(GoodsListFragment2 listFragment,
								int goodsId, int position) {
		super(listFragment);
		this.listFragment = listFragment;
		this.goodsId = goodsId;
		this.position = position;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
						  byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		SimpleResult1 result = JsonParser.getInstance().parse(
				responseBody, SimpleResult1.class);

		if (isSuccess(result, listFragment.getActivity())) {
			String log = "goodsId:" + goodsId + "\n";
			Logger.debug(getTag(), "删除改价审核中或者审核未通过的商品成功\n" + log);
			// Removes by the position captured when the request was made, not by goodsId, which is
			// only logged.
			listFragment.adapter.removeAt(position);
			EventBus.getDefault().post(new RefreshGoodsTabCountEvent());

		}
	}

}
