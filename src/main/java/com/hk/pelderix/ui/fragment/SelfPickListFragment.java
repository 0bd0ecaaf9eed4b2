/*
 * Self-pick order list on BaseListFragment that can also act as a search page through PageView.
 * onCreate reads a search-mode flag; in that mode load-more is off and loadMoreIfNeeded does
 * nothing. requestData sends pageNumber with the current keyword and keeps the returned handle, so
 * refresh can cancel a running request before reloading from the start. A result is valid when
 * data exists and page_total is above zero, and tapping a row opens the detail screen.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.loopj.android.http.RequestHandle;
import com.hk.pelderix.entity.SelfPickEntity;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.PageView;
import com.hk.pelderix.ui.adapter.SelfPickAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import java.util.List;

/**
 * 自提订单列表
 */
public final class SelfPickListFragment extends BaseListFragment implements PageView {


    private String keyword;
    // 获取列表的handle
    private RequestHandle requestHandle;
    private SelfPickAdapter adapter;
    // 是否正在搜索
    private boolean isSearchMode = false;

    @Override
    protected final SimpleResult1 parseResult(String responseStr) {
        SelfPickEntity response = JsonParser.getInstance()
                .parse(responseStr, SelfPickEntity.class);
        return response;
    }

    @Override
    public final void reset() {
        // Empties the adapter. The empty view is hidden only in search mode with a blank keyword,
        // so a search page with no query shows no empty hint.
        adapter.clear();
        if (emptyView != null) {
            if (isSearchMode) {
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected final boolean isResultValid(SimpleResult1 response) {
        SelfPickEntity result = (SelfPickEntity) response;
        // A page_total of zero or less counts as no orders; for example, page_total 0 is invalid
        // even when a list is present.
        return result != null && result.data != null && !(result.data.page_total <= 0);
    }

    @Override
    public final void setKeyword(String keyword) {
        // The keyword is only stored here and takes effect on the next requestData, for example
        // through refresh.
        this.keyword = keyword;
    }


    @Override
    protected final List<?> convertToList(SimpleResult1 response) {
        SelfPickEntity result = (SelfPickEntity) response;
        return result.data.order_group_list;
    }

    @Override
    protected final void configureList() {
        super.configureList();
        // 设置订单间隙
        listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 12));
        // 点击实现
        listView.setOnItemClickListener(new SelfPickItemClickListener(this));
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new SelfPickAdapter(getActivity());
        return adapter;
    }

    @Override
    public final void refresh() {
        if (requestHandle != null) {
            // Cancelling first, with interruption allowed, keeps an older request, possibly for an
            // old keyword, from delivering after the new one.
            requestHandle.cancel(true);
        }
        // 重新加载列表
        refreshData(true);
    }

    @Override
    protected final void requestData() {
        // The handle is overwritten on each request, so only the latest one can be cancelled.
        requestHandle = StoreApi.getPickOrderList(getResponseHandler(),
                pageNumber, this.keyword);
    }


    @Override
    protected final void loadMoreIfNeeded() {
        if (!isSearchMode) {
            super.loadMoreIfNeeded();
        }

    }


    @Override
    protected final boolean isLoadMoreEnabled() {
        return !isSearchMode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            isSearchMode = args.getBoolean(
                    "EXTRA_IN_SEARCH_MODE",
                    isSearchMode);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
