/*
 * Parses order-count statistics and passes each count to OrderTabFragment.updateTabTitle, using
 * the state codes that method maps to tab positions 0 through 4.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.OrderCountItem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class OrderCountCallback2 extends ApiCallback {
    private OrderTabFragment owner;

    OrderCountCallback2(OrderTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        OrderCountItem result = JsonParser.getInstance().parse(responseBody, OrderCountItem.class);
        // A rejected result or a null data object leaves every tab title as it was.
        if (isSuccess(result, owner.getActivity(), true)) {
            if (result.data != null) {
                owner.updateTabTitle(20, result.data.waiting_rcv);
                owner.updateTabTitle(30, result.data.waiting_send);
                owner.updateTabTitle(35, result.data.sending);
                owner.updateTabTitle(40, result.data.ok);
                owner.updateTabTitle(0, result.data.cancel);
            }
        }
    }
}
