/*
 * Handles the server reply to deleting goods from a GoodsListFragment2 list. On a successful
 * parsed result it logs the goods id and removes the row at the position captured when the request
 * was sent. It then posts RefreshGoodsTabCountEvent so GoodsTabsFragment reloads its tab counts.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.RefreshGoodsTabCountEvent;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

import de.greenrobot.event.EventBus;

final class DeleteGoodsCallback extends LoadingCallback {

	private GoodsListFragment2 fragment4;

	private int goodsId;

	private int position;

	DeleteGoodsCallback(GoodsListFragment2 fragment,
			int goodsId, int position) {
		super(fragment);
		this.fragment4 = fragment;
		this.goodsId = goodsId;
		this.position = position;
	}

	@Override
	public void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
		// super.onResponse runs before parsing, so the base class sees every reply whether or not
		// it succeeds; only the SimpleResult1 success check is used afterwards.
		super.onResponse(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(
				responseBody, SimpleResult1.class);
		if (isSuccess(result, fragment4.getActivity())) {
			StringBuilder sb = new StringBuilder();
			sb.append("goodsId:").append(goodsId).append("\n");
			Logger.debug(DeleteGoodsCallback.this.getTag(),
					"删除在售中的商品成功\n" + sb.toString());
			fragment4.adapter.removeAt(position);
			EventBus.getDefault()
					.post(new RefreshGoodsTabCountEvent());
		}
	}

}
