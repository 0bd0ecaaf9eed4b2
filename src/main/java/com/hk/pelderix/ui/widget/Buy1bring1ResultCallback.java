/*
 * Handles the server reply to a buy-one-get-one promotion request made from a Buy1bring1View. The
 * request's start and finish show and hide that view's loading dialog. When isSuccess accepts the
 * parsed reply, the view's bound Goods is updated and the change is posted on the default
 * EventBus.
 */
package com.hk.pelderix.ui.widget;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.SaleGoodsModifyEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class Buy1bring1ResultCallback extends ApiCallback {

	private Buy1bring1View buy1bring1View;
	/**
	 * Storage the user entered; it is written into the goods only after the server accepts the
	 * request.
	 */
	private int promotionStorage;

	Buy1bring1ResultCallback(Buy1bring1View buy1bring1View, int promotionStorage) {
		this.buy1bring1View = buy1bring1View;
		this.promotionStorage = promotionStorage;
	}

	@Override
	public final void onSuccess(int i, Header[] headers, byte[] bytes) {
		super.onSuccess(i, headers, bytes);
		SimpleResult1 simpleResult = JsonParser.getInstance().parse(bytes, SimpleResult1.class);
		// Nothing changes unless isSuccess accepts the parsed result. The event carries the
		// position the view was bound with, together with the goods object that was just changed.
		if (isSuccess(simpleResult, buy1bring1View.getContext())) {
			ToastUtils.makeText(buy1bring1View.getContext(), R.string.apply_success, Toast.LENGTH_LONG).show();
			buy1bring1View.goods.promotion_name = buy1bring1View.getContext().getString(R.string.promotion_one_buy);
			buy1bring1View.goods.league_goods_promotion_storage = promotionStorage;
			EventBus.getDefault().post(new SaleGoodsModifyEvent(buy1bring1View.position, buy1bring1View.goods));
		}
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		buy1bring1View.hideLoading();
	}

	@Override
	public final void onStart() {
		super.onStart();
		buy1bring1View.showLoading();
	}

}
