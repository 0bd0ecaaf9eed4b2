/*
 * Parses an order-count reply and pushes each count into the matching tab title of
 * OrderPagerFragment, keyed by the status codes 20, 30, 35, 40 and 0.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.OrderCountItem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class OrderCountCallback3 extends ApiCallback {
	private OrderPagerFragment owner;

	OrderCountCallback3(OrderPagerFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] resp) {
		super.onSuccess(statusCode, headers, resp);
		OrderCountItem result = JsonParser.getInstance().parse(resp, OrderCountItem.class);
		// Uses the three-argument isSuccess with true. A reply with null data leaves every tab
		// title unchanged.
		if (isSuccess(result, owner.getActivity(), true)) {
			if (result.data == null) return;
			owner.updateTabTitle(20, result.data.waiting_rcv);
			owner.updateTabTitle(30, result.data.waiting_send);
			owner.updateTabTitle(35, result.data.sending);
			owner.updateTabTitle(40, result.data.ok);
			owner.updateTabTitle(0, result.data.cancel);
		}
	}
}
