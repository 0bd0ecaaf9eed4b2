/*
 * Callback for the goods submit request: onStart shows the edit dialog's loading dialog, and
 * onFinish and onError dismiss it. When the parsed response counts as a success, it posts a
 * GoodsBecomeOnlineEvent, shows a toast and closes the edit dialog.
 */
package com.hk.pelderix.ui.dialog;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.GoodsBecomeOnlineEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 商品提交的回调
 *
 */
final class UploadCallback extends ApiCallback {

	private GoodsEditDialog dialog;

	UploadCallback(GoodsEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		dialog.loadingDialog.dismiss();
	}

	@Override
	public final void onResponse(int responseCode, Header[] headers,
			byte[] responseBody) {
		super.onResponse(responseCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody,
				SimpleResult1.class);
		// The event carries the goods' original gc_id, not a category picked in the dialog,
		// together with its goods_id.
		if (isSuccess(result, dialog.getActivity())) {
			EventBus.getDefault().post(new GoodsBecomeOnlineEvent(dialog.goods.gc_id, dialog.goods.goods_id));
			ToastUtils.makeText(dialog.getActivity(), R.string.toast_goods_upload_ok, Toast.LENGTH_LONG).show();
			dialog.dismiss();
		}
	}

	@Override
	public final void onError() {
		super.onError();
		dialog.loadingDialog.dismiss();
	}

	@Override
	public final void onStart() {
		super.onStart();
		dialog.loadingDialog.show();
	}
}
