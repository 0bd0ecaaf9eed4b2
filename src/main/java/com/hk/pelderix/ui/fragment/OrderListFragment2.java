/*
 * List of pending orders for one consume code, built on BaseListFragment's hooks. requestData
 * fetches the orders for consumeCode. parseResult and isResultValid turn the response into
 * OrderListItem and reject empty groups, and convertToList hands order_group_list to the adapter.
 * onResponse keeps the server message before the base handler runs, and getEmptyHint prefers that
 * message. consumeCode comes from the arguments in onCreate, and load-more is turned off.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.OrderListItem;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.OrderAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import java.util.List;

/**
 * 待确认订单
 */
public final class OrderListFragment2 extends BaseListFragment {

    // 消费码
    String consumeCode = null;
    /**
     * Kept in a field so OrderConfirmCallback can check how many orders remain after a
     * confirmation.
     */
    OrderAdapter orderAdapter;
    // 错误提示
    private String errorMessage = null;

    @Override
    protected final SimpleResult1 parseResult(String responseStr) {
        OrderListItem response = JsonParser.getInstance().parse(responseStr,
                OrderListItem.class);
        return response;
    }

    @Override
    protected final void onResponse(int statusCode, Header[] headers, String responseString,
                                   boolean hasLoadedCache) {
        // 结果解析
        OrderListItem result = JsonParser.getInstance()
                .parse(responseString, OrderListItem.class);
        // 请求失败后保存错误提示
        errorMessage = result == null ? null : result.getMessage();
        // errorMessage is replaced on every response and set to null when parsing fails, so an old
        // message does not survive a later response.
        super.onResponse(statusCode, headers, responseString, hasLoadedCache);
    }

    @Override
    protected final boolean isResultValid(SimpleResult1 response) {
        OrderListItem result = (OrderListItem) response;
        // The result is invalid when any level is null or the group list is empty. For example, a
        // response with an empty order_group_list counts as invalid.
        return !(result == null || result.data == null
                || result.data.order_group_list == null || result.data.order_group_list
                .isEmpty());
    }

    @Override
    protected final List<?> convertToList(SimpleResult1 response) {
        OrderListItem result = (OrderListItem) response;
        return result.data.order_group_list;
    }

    @Override
    protected final void configureList() {
        super.configureList();
        // 设置订单之间空隙
        listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 12));
    }

    @Override
    protected final String getEmptyHint() {
        // 错误提示不为空
        if (!TextUtils.isEmpty(errorMessage)) {
            return errorMessage;
        } else {
            // 错误提示为空
            return super.getEmptyHint();
        }
    }

    @Override
    protected final BaseAdapter createAdapter() {
        orderAdapter = new OrderAdapter();
        orderAdapter.setClickListener(new OrderClickListener(this));
        return orderAdapter;
    }

    @Override
    protected final void requestData() {
        // 根据消费码获取订单
        StoreApi.getPendingConfirmOrders(consumeCode, getResponseHandler());
    }

    @Override
    protected final boolean isLoadMoreEnabled() {
        // Load-more is off, and requestData sends no page number, only the consume code.
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // When the key is absent, the current value (null) is kept.
            consumeCode = args.getString(
                    "EXTRA_CONSUME_CODE",
                    consumeCode);
        }
    }


}
