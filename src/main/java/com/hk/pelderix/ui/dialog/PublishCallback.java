/*
 * Handles the response to the publish request sent by GoodsPublishDialog. It parses the body as
 * SimpleResult1. When isSuccess accepts the result, it logs the goods name, posts a
 * GoodsBecomeOnlineEvent, shows a toast and dismisses the dialog. The loading display is inherited
 * from ProgressCallback.
 */
package com.hk.pelderix.ui.dialog;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.GoodsBecomeOnlineEvent;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * @hide 商品上架请求的回调
 */
final class PublishCallback extends ProgressCallback {
	/** 发起上架动作的弹窗 */
	private GoodsPublishDialog dialog2;

	/**
	 * 构建商品上架的异步请求回调
	 * 
	 * @param dialog
	 *            发起上架动作的弹窗
	 */
	PublishCallback(GoodsPublishDialog dialog) {
		super(dialog);
		this.dialog2 = dialog;
	}

	@Override
	public final void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
		super.onResponse(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
		if (isSuccess(result, dialog2.getActivity())) {
			Logger.debug(getTag(), "商品[" + dialog2.goods.goods_name + "]上架成功");
			// Subscribers on the default EventBus receive the goods' category id and goods id, in
			// that order.
			EventBus.getDefault().post(new GoodsBecomeOnlineEvent(dialog2.goods.gc_id, dialog2.goods.goods_id));
			ToastUtils.makeText(dialog2.getActivity(), R.string.publish_success, Toast.LENGTH_LONG).show();
			dialog2.dismiss();
		}
	}
}
