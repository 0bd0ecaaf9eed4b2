/*
 * Handles the reply to the set-promotion request. On success it writes the submitted price and
 * stock into the adapter row at the saved position; these values are not read from the reply. It
 * then shows a toast and posts a page-refresh event. The fragment's loading indicator covers the
 * request from start to finish.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.NotifyRefresPageEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class PriceUpdateCallback extends ApiCallback {

    private GoodsPriceFragment owner;
    private int position;
    private float price;
    private int storage;

    PriceUpdateCallback(GoodsPriceFragment owner, int position, float price, int storage) {
        this.owner = owner;
        this.position = position;
        this.price = price;
        this.storage = storage;
    }

    @Override
    public final void onResponse(int i, Header[] headers, byte[] bytes) {
        super.onResponse(i, headers, bytes);
        SimpleResult1 simpleResult = JsonParser.getInstance().parse(bytes, SimpleResult1.class);
        if (isSuccess(simpleResult, owner.getActivity())) {
            // The list view is passed along so the adapter can update the visible row; the
            // position was captured when the edit dialog opened.
            owner.priceAdapter.updatePromotionPrice(owner.listView, position, price, storage);
            ToastUtils.makeText(owner.getActivity(), R.string.update_success, Toast.LENGTH_LONG).show();
            EventBus.getDefault().post(new NotifyRefresPageEvent());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        owner.showLoading();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        owner.hideLoading();
    }

}
