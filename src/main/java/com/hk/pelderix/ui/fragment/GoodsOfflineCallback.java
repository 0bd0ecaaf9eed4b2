/*
 * Handles the reply to taking goods offline from the source list. On success it clears is_geted on
 * the goods, redraws that row's buttons and broadcasts GoodsBecomeOfflineEvent with the category
 * and goods id. It then shows a toast.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.GoodsBecomeOfflineEvent;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class GoodsOfflineCallback extends LoadingCallback {

	private GoodsListFragment2 fragment3;

	private Goods goods;

	private int position;

	GoodsOfflineCallback(GoodsListFragment2 fragment,
			Goods goods, int position) {
		super(fragment);
		this.fragment3 = fragment;
		this.goods = goods;
		this.position = position;
	}

	@Override
	public void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
		super.onResponse(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(
				responseBody, SimpleResult1.class);
		if (isSuccess(result, fragment3.getActivity())) {
			// An is_geted of 0 makes GoodsItemClickListener2 offer the publish dialog again for
			// this row.
			goods.is_geted = 0;
			fragment3.adapter.refreshButtons(fragment3.listView, position);
			EventBus.getDefault().post(
					new GoodsBecomeOfflineEvent(fragment3.categoryId, goods.goods_id));
			ToastUtils.makeText(fragment3.getActivity(), R.string.common_already_removed_from_shelf, Toast.LENGTH_LONG)
					.show();
		}
	}

}
