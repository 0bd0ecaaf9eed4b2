/*
 * Receives the result of deleting one order and, when the response is accepted, removes that row
 * from OrderListFragment's adapter at the position captured when the request was sent.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class OrderActionCallback extends ApiCallback {
    private OrderListFragment owner;
    private int position;

    /**
     * The position is the value read from the clicked view's tag_holder tag, and it is passed
     * unchanged to removeItem.
     */
    OrderActionCallback(OrderListFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
        // The row is removed only when isSuccess accepts the response. Loading is hidden in
        // onFinish for every outcome.
        if (isSuccess(result, owner.getContext())) {
            // 隐藏掉item
            owner.orderAdapter.removeItem(position);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        owner.hideLoading();
    }
}
