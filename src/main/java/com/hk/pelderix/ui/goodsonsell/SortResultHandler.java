package com.hk.pelderix.ui.goodsonsell;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.GoodsSortEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Answer to the new goods order: a success ends sorting (status 4); a failure keeps the list in
 * sorting so the order can be sent again.
 */
final class SortResultHandler extends ApiCallback {
	private GoodsOnSellFragment fragment;

	SortResultHandler(GoodsOnSellFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
		if (isSuccess(result, fragment.getActivity())) {
			ToastUtils.makeText(fragment.getActivity(), R.string.msg_sort_goods, Toast.LENGTH_LONG).show();
			EventBus.getDefault().post(new GoodsSortEvent(4));
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		fragment.hideLoading();
	}
}
