/*
 * Handles the HTTP response of a request that sets a promotion on SecondBuyView's goods. The
 * view's loading indicator is shown in onStart and hidden in onFinish. On success the body is
 * parsed as SimpleResult1. If ApiCallback's isSuccess accepts it, the goods get the seconds_kills
 * name string plus the stored price and storage, a SaleGoodsModifyEvent carrying the view's
 * position and goods is posted to the default EventBus, and a save_ok toast appears.
 */
package com.hk.pelderix.ui.widget;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.SaleGoodsModifyEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class SecondBuyResultCallback extends ApiCallback {
    private SecondBuyView secondBuyView;
    /**
     * Price and storage are held from construction and copied into the goods only after the server
     * accepts, so a rejected request leaves the goods unchanged.
     */
    private float promotionPrice;
    private int promotionStorage;

    SecondBuyResultCallback(SecondBuyView secondBuyView, float promotionPrice, int promotionStorage) {
        this.secondBuyView = secondBuyView;
        this.promotionPrice = promotionPrice;
        this.promotionStorage = promotionStorage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
        // A result that isSuccess rejects skips the update, the event and the toast alike.
        if (isSuccess(result, MyApplication.getInstance().getApplicationContext())) {
            secondBuyView.goods.promotion_name = secondBuyView.getContext().getString(R.string.seconds_kills);
            secondBuyView.goods.league_goods_promotion_price = promotionPrice;
            secondBuyView.goods.league_goods_promotion_storage = promotionStorage;
            // 通知订阅者数据已修改
            EventBus.getDefault().post(new SaleGoodsModifyEvent(secondBuyView.position, secondBuyView.goods));
            ToastUtils.makeText(MyApplication.getInstance().getApplicationContext(), R.string.save_ok, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Pairs with showLoading in onStart.
        secondBuyView.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        secondBuyView.showLoading();
    }

}
