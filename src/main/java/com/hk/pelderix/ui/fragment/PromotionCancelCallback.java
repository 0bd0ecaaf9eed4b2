/*
 * Handles the reply to the close-promotion request. On success it removes the row at the position
 * captured when the cancel button was pressed and posts a page-refresh event. The loading
 * indicator is shown for as long as the request runs.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.NotifyRefresPageEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

final class PromotionCancelCallback extends ApiCallback {

    private GoodsPriceFragment owner;
    private int position;

    PromotionCancelCallback(GoodsPriceFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onResponse(int i, Header[] headers, byte[] bytes) {
        // Success shows no toast here, unlike the price update.
        super.onResponse(i, headers, bytes);

        SimpleResult1 simpleResult = JsonParser.getInstance().parse(bytes, SimpleResult1.class);
        if (isSuccess(simpleResult, owner.getActivity())) {
            // 删除项目
            owner.priceAdapter.removeItem(position);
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
