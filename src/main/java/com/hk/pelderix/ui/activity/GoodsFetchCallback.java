/*
 * Fetches goods details for the scan screen. onSuccess keeps the parsed goods when isSuccess
 * accepts the result, and onFinish binds them to the scan fragment and decides whether scanning
 * restarts. The loading dialog is only shown or dismissed while the activity is not finishing.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.GoodsResult;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class GoodsFetchCallback extends ApiCallback {

	/**
	 * Stays null unless a successful reply was parsed. onFinish reads it, so onSuccess must run
	 * before onFinish.
	 */
	private Goods goods = null;
	private ScanForCreateGoodsActivity activity;

	GoodsFetchCallback(ScanForCreateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		GoodsResult result = JsonParser.getInstance().parse(responseBody,
				GoodsResult.class);

		if (isSuccess(result, activity, true)) {
			goods = result.data;

		}
	}

	@Override
	public final void onFinish() {

		super.onFinish();
		if(activity.loadingDialog != null && !activity.isFinishing()){
			activity.loadingDialog.dismiss();
		}

		// Scanning resumes by default, including after a failed or rejected request. Only goods
		// with goods_scan_state above 2 stop it: a state of 3 stops it, while 2 resumes.
		boolean needRefresh = true;

		if (goods != null) {
			activity.scanFragment.bindGoods(goods);

			if(goods.goods_scan_state > 2){
				needRefresh = false;
			}
		}

		if (needRefresh) {
			activity.resumeScan();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		if(activity.loadingDialog != null && !activity.isFinishing()){
			activity.loadingDialog.show();
		}
		
	}
}
