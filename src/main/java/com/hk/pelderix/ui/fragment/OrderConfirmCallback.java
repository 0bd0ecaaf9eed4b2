/*
 * Callback for confirming one order of OrderListFragment2. It shows the fragment's loading state
 * on start. On an accepted result it opens the result screen, posts an OrderConfirmEvent, and then
 * either closes the activity or refreshes the list. The loading state is hidden in both onError
 * and onFinish.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.Order;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.OrderConfirmEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.activity.OrderConfirmResultActivity;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

/**
 * 确认订单后的回调
 */
final class OrderConfirmCallback extends ApiCallback {
    private OrderListFragment2 fragment;
    private Order order;

    OrderConfirmCallback(OrderListFragment2 fragment, Order order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public final void onStart() {
        super.onStart();
        fragment.showLoading();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        SimpleResult1 result = JsonParser.getInstance().parse(response,
                SimpleResult1.class);
        // Nothing below runs unless isSuccess accepts the parsed result; the event is posted
        // only after the result page starts.
        if (isSuccess(result, fragment.getActivity())) {
            // 跳转到订单确认页面
            Intent intent = new Intent(fragment.getActivity(),
                    OrderConfirmResultActivity.class);
            // The result screen receives the order id and the fixed "success" text as extras.
            intent.putExtra("EXTRA_ORDER_ID", order.order_id);
            // 跳转提示信息设置为成功
            intent.putExtra("EXTRA_RESULT", "success");
            fragment.startActivity(intent);

            // 设置订单成功后刷新
            EventBus.getDefault().post(
                    new OrderConfirmEvent(order.order_id, fragment.consumeCode,
                            40));

            // A count of 1 means the confirmed order was the last one shown, so the screen closes
            // instead of reloading an empty list. For example, with 3 orders listed, the list is
            // refreshed from the start instead.
            if (fragment.orderAdapter.getCount() == 1) {
                fragment.getActivity().finish();
            } else {
                fragment.refreshData(true);
            }

        }
    }

    @Override
    public final void onError() {
        super.onError();
        fragment.hideLoading();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        fragment.hideLoading();
    }
}
