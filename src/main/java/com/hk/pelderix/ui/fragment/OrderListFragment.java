/*
 * A paged order list built on BaseListFragment that runs in one of three modes set by its
 * arguments: by order state, by state within a time range, or by keyword search. onCreate reads
 * the arguments, createAdapter and requestData choose by mode, and isResultValid posts each page's
 * count as an UpdateOrderTabTextEvent. Search mode turns off pull-to-refresh and load-more, and it
 * fetches only once a keyword of at least two characters is set.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestHandle;
import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.OrderListItem;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.UpdateOrderTabTextEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.PageView;
import com.hk.pelderix.ui.adapter.OrderListAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 订单列表页
 */
public final class OrderListFragment extends BaseListFragment implements PageView {

    private boolean searchMode = false;
    private RequestHandle request = null;
    private String keyword = null;
    /**
     * pageIndex holds the order state code from EXTRA_SWITCH_PAGE_INDEX, not a page number; paging
     * uses the base class's pageNumber.
     */
    private int pageIndex;
    /**
     * Start and end times come from the arguments as longs, and both must be above zero for the
     * time-range query to be used.
     */
    private long startTime;
    private long endTime;
    /**
     * Package-visible so OrderItemClickListener and OrderActionCallback can read rows and remove
     * them.
     */
    OrderListAdapter orderAdapter;

    public static OrderListFragment newInstance(int orderState) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_SWITCH_PAGE_INDEX", orderState);
        fragment.setArguments(args);
        return fragment;
    }

    public static OrderListFragment newInstance(int orderState, long starttime, long endTime) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_SWITCH_PAGE_INDEX", orderState);
        args.putLong("starttime", starttime);
        args.putLong("endTime", endTime);
        fragment.setArguments(args);
        return fragment;
    }

    public static OrderListFragment newSearchInstance(boolean searchMode) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IN_SEARCH_MODE", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_order2;
    }

    @Override
    protected final SimpleResult1 parseResult(String result) {
        JsonParser.getInstance();
        return JsonParser.getInstance().parse(result, OrderListItem.class);
    }


    @Override
    public final void reset() {
        if (orderAdapter != null) {
            orderAdapter.clear();
            // In search mode with no keyword, clearing also hides the empty view, so a search not
            // yet started shows a blank list rather than the no-orders hint.
            if (emptyView != null && searchMode && TextUtils.isEmpty(keyword)) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected final void onResponse(int statusCode, Header[] headers, String rawJson,
                                   boolean isCache) {
        super.onResponse(statusCode, headers, rawJson, isCache);
        // Only a fresh network response during a refresh, outside search mode, posts a count of 0
        // for this state; cached responses and other loads post nothing here.
        if (!searchMode && !isCache && refreshing) {
            EventBus.getDefault().post(new UpdateOrderTabTextEvent(this.pageIndex, 0));
        }
    }

    @Override
    protected final boolean isResultValid(SimpleResult1 result1) {
        OrderListItem result = (OrderListItem) result1;
        boolean hasData = false;
        // A page counts as having data only when the group list is present and not empty.
        if (result != null && result.data != null && result.data.order_group_list != null
                && !result.data.order_group_list.isEmpty()) {
            hasData = true;
        }
        int count;
        if (hasData) {
            // With data, the count is the server's total_num parsed with 0 as the fallback, so
            // "12" gives 12. Without data, the adapter's current row count is posted instead.
            count = CommonUtils.parseInt(result.data.total_num, 0);
        } else {
            count = orderAdapter.getCount();
        }

        EventBus.getDefault().post(new UpdateOrderTabTextEvent(this.pageIndex, count));
        return hasData;
    }

    @Override
    public final void setKeyword(final String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected final List<?> convertToList(SimpleResult1 result1) {
        OrderListItem result = (OrderListItem) result1;
        if (result.isOk()) {
            if (result.data != null) {
                return result.data.order_group_list;
            }
        }

        return null;
    }

    @Override
    protected final void configureList() {
        super.configureList();
        final int margin = CommonUtils.dpToPx(getActivity(), 12.0F);
        listView.setDividerHeight(margin);
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    @Override
    protected final void setupEmptyView() {
        super.setupEmptyView();
        final ImageView emptyImageIcon = (ImageView) emptyView.findViewById(R.id.empty_icon);
        emptyImageIcon.setImageResource(R.drawable.icon_no_order);
    }

    @Override
    protected final String getEmptyHint() {
        final String empty_order = MyApplication.getInstance().getString(R.string.no_orders);
        return empty_order;
    }

    /**
     * Search mode uses the boolean constructor and the other modes pass the state code; either way
     * the adapter gets OrderActionClickListener.
     */
    @Override
    protected final BaseAdapter createAdapter() {
        if (searchMode) {
            orderAdapter = new OrderListAdapter(searchMode);
        } else {
            orderAdapter = new OrderListAdapter(pageIndex);
        }
        orderAdapter.setClickListener(new OrderActionClickListener(this));
        return orderAdapter;
    }

    @Override
    public final void refresh() {
        // Only requests sent in search mode are stored in request, so this cancels a pending
        // search before a new one starts.
        if (request != null) {
            request.cancel(true);
        }
        // A keyword of one character or none is not sent: typing "a" fetches nothing, while "ab"
        // calls refreshData(true).
        if (!TextUtils.isEmpty(keyword) && keyword.length() > 1) {
            refreshData(true);
        }
    }

    @Override
    protected final void requestData() {
        if (searchMode) {
            request = StoreApi.getOrderList(pageNumber, keyword, 0, getResponseHandler());
        } else {
            // State code -2 calls getOrderList with a null keyword and a third argument of 1,
            // where search mode passes 0.
            if (pageIndex == -2) {
                StoreApi.getOrderList(pageNumber, null, 1, getResponseHandler());
            } else {
                // Bundle.getLong gives 0 for a missing key, so lists created without time bounds
                // fall through to the plain state query.
                if (startTime > 0 && endTime > 0) {
                    StoreApi.getOrderListByTime(pageIndex, pageNumber, startTime, endTime, getResponseHandler());
                } else {
                    StoreApi.getOrdersByState(pageIndex, pageNumber, getResponseHandler());
                }
            }
        }
    }

    @Override
    protected final void onLoadComplete() {
        if (!searchMode) {
            super.onLoadComplete();
        }
    }

    @Override
    protected final boolean isRefreshEnabled() {
        return !searchMode;
    }

    @Override
    protected final boolean isLoadMoreEnabled() {
        return !searchMode;
    }

    @Override
    public final String getLogTag() {
        // The state code is appended so the five tab fragments log under separate tags, for
        // example OrderListFragment_30.
        return getClass().getSimpleName() + "_" + pageIndex;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so the mode, state and time bounds are
        // already set for whatever the base class does in its onCreate.
        Bundle arg = getArguments();
        if (arg != null) {
            pageIndex = getArguments().getInt("EXTRA_SWITCH_PAGE_INDEX");
            startTime = arg.getLong("starttime");
            endTime = arg.getLong("endTime");
            searchMode = getArguments().getBoolean("EXTRA_IN_SEARCH_MODE");
        }
        super.onCreate(savedInstanceState);
    }
}
