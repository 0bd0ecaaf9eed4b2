/*
 * Handles the addGoodsByCode reply from the row action button. It always shows the fragment's
 * loading view on start and hides it on finish or cancel. When isSuccess accepts the result, it
 * removes the row at the captured position and shows the apply-for-sale toast.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class UpdateGoodsCallback extends ApiCallback {
	private GoodsManageFragment fragment;
	private int position;

	/**
	 * The position is captured at click time and used unchanged when the reply arrives.
	 */
	UpdateGoodsCallback(GoodsManageFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		fragment.hideLoading();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] resp) {
		super.onSuccess(statusCode, headers, resp);
		SimpleResult1 result =
				JsonParser.getInstance().parse(resp, SimpleResult1.class);
		if (isSuccess(result, fragment.getActivity())) {
			// Removes the row and shows the apply-for-sale toast only when isSuccess accepts the
			// result.
			fragment.adapter.removeItem(position);
			ToastUtils.makeText(fragment.getActivity(), R.string.goods_apply_for_sale,
					Toast.LENGTH_LONG).show();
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
