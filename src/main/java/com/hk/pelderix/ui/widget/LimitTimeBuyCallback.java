/*
 * Handles the server reply to a limited-time promotion request made from a LimitTimeBuyView. The
 * request's lifetime drives that view's loading dialog. When the reply is accepted, the view's
 * bound Goods receives the promotion name, price, storage and time window. A SaleGoodsModifyEvent
 * with the view's position is then posted and a success toast is shown.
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

final class LimitTimeBuyCallback extends ApiCallback {
	private LimitTimeBuyView limitTimeBuyView;
	/**
	 * Price and storage captured when the request was sent; they reach the goods only on success.
	 */
	private float promotionPrice;
	private int promotionStorage;

	LimitTimeBuyCallback(LimitTimeBuyView limitTimeBuyView, float promotionPrice, int promotionStorage) {
		this.limitTimeBuyView = limitTimeBuyView;
		this.promotionPrice = promotionPrice;
		this.promotionStorage = promotionStorage;
	}

	@Override
	public final void onSuccess(int i, Header[] headers, byte[] bytes) {
		super.onSuccess(i, headers, bytes);
		SimpleResult1 simpleResult = JsonParser.getInstance().parse(bytes, SimpleResult1.class);
		if (isSuccess(simpleResult, limitTimeBuyView.getContext())) {
			limitTimeBuyView.goods.promotion_name = limitTimeBuyView.getContext().getString(R.string.promotion_limit_buy);
			limitTimeBuyView.goods.league_goods_promotion_price = promotionPrice;
			limitTimeBuyView.goods.league_goods_promotion_storage = promotionStorage;
			// startTime and endTime are the base-view fields that validateTime fills, in seconds.
			// They are stored as decimal strings, the same form bindGoods reads back with
			// Long.parseLong.
			limitTimeBuyView.goods.league_promotion_startime = String.valueOf(limitTimeBuyView.startTime);
			limitTimeBuyView.goods.league_promotion_endtime = String.valueOf(limitTimeBuyView.endTime);

			EventBus.getDefault().post(new SaleGoodsModifyEvent(limitTimeBuyView.position, limitTimeBuyView.goods));
			ToastUtils.makeText(limitTimeBuyView.getContext(), R.string.apply_success, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		limitTimeBuyView.hideLoading();
	}

	@Override
	public final void onStart() {
		super.onStart();
		limitTimeBuyView.showLoading();
	}

}
