/*
 * Completes the off-shelf request started by OfflineConfirmListener, reaching the fragment and row
 * position through that listener's fields. It overrides neither onStart nor onFinish, so unlike
 * the delete and price handlers it shows no loading indicator.
 */
package com.hk.pelderix.ui.goodsonsell;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.GoodsBecomeOfflineEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * The dialog is dismissed only when the response passes isSuccess. On failure it stays open.
 */
final class OfflineResponseHandler extends ApiCallback {

	private MessageDialog dialog;
	private Goods goods;
	/**
	 * Kept instead of the fragment, because both the fragment and the row position are read from
	 * this listener.
	 */
	private OfflineConfirmListener parentListener;
	OfflineResponseHandler(
			OfflineConfirmListener parentListener,
			Goods goods, MessageDialog dialog) {
		super();
		this.parentListener = parentListener;
		this.goods = goods;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
		if (isSuccess(result, parentListener.fragment.getActivity())) {
			// Removes the row locally, then posts GoodsBecomeOfflineEvent with the current
			// sortType and goods_id so EventBus subscribers learn which list and goods changed.
			parentListener.fragment.adapter.removeItem(parentListener.position);
			EventBus.getDefault().post(
					new GoodsBecomeOfflineEvent(
							parentListener.fragment.sortType, goods.goods_id));
			ToastUtils.makeText(parentListener.fragment.getActivity(),
					R.string.offline_goods_success, Toast.LENGTH_LONG).show();
			dialog.dismiss();
		}
	}
}
