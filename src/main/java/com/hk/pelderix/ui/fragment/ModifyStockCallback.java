/*
 * Handles the reply to a stock change: on success it shows a toast, logs the goods id and new
 * number, and updates the list according to the fragment's listType.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.RefreshGoodsTabCountEvent;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class ModifyStockCallback extends LoadingCallback {

	private GoodsListFragment2 fragment2;

	private int goodsId;

	private int storageNum;

	private int position;

	ModifyStockCallback(GoodsListFragment2 fragment2, int goodsId,
			int storageNum, int position) {
		super(fragment2);
		this.fragment2 = fragment2;
		this.goodsId = goodsId;
		this.storageNum = storageNum;
		this.position = position;
	}

	@Override
	public void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
		// super.onResponse runs for every reply before the result is parsed.
		super.onResponse(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(
				responseBody, SimpleResult1.class);
		if (isSuccess(result, fragment2.getActivity())) {
			ToastUtils.makeText(
					fragment2.getActivity(),
					R.string.common_modify_inventory_succeed,
					Toast.LENGTH_LONG).show();
			StringBuilder sb = new StringBuilder();
			sb.append("goodsId:").append(goodsId).append("\n");
			sb.append("goodsNum:").append(storageNum);
			Logger.debug(ModifyStockCallback.this.getTag(),
					"修改商品库存数量成功\n" + sb.toString());
			// Type 1 keeps the row and writes the new stock into it, type 4 drops the row, type 6
			// reloads the list from page one, and type 5 updates the row in place. Types 1, 4 and
			// 6 also post RefreshGoodsTabCountEvent so GoodsTabsFragment reloads counts; type 5
			// does not.
			if (fragment2.listType == 1) {
				EventBus.getDefault().post(
						new RefreshGoodsTabCountEvent());
				fragment2.adapter.updateStorage(fragment2.listView, position, storageNum);
			} else if (fragment2.listType == 4) {
				EventBus.getDefault().post(
						new RefreshGoodsTabCountEvent());
				fragment2.adapter.removeAt(position);
			} else if (fragment2.listType == 6) {
				EventBus.getDefault().post(
						new RefreshGoodsTabCountEvent());
				fragment2.refreshData(true);
			} else if (fragment2.listType == 5) {
				fragment2.adapter.updateStorage(fragment2.listView, position, storageNum);
			}
		}
	}

}
