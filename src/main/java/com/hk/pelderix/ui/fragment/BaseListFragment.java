package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.list.DataSource;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.widget.AggPtrHeaderView;
import com.hk.pelderix.ui.widget.PageInitView;
import com.hk.pelderix.ui.widget.RetryListener;

import cz.msebera.android.httpclient.Header;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * Paged pull-to-refresh list. Pages count from 1; each request goes through getResponseHandler,
 * whose callback parses the answer and appends a valid page to the adapter (dataSource).
 * Scrolling to the end asks for the next page until a page comes back empty.
 */
public abstract class BaseListFragment extends BaseFragment implements RetryListener {

    protected View rootView;
    protected ViewGroup listContainer;
    protected PtrFrameLayout refreshLayout;
    public ListView listView;
    protected View emptyView;
    private PageInitView pageInitView;

    protected DataSource dataSource;
    /**
     * Page asked for by the next request; the callback advances it after each valid page.
     */
    protected int pageNumber = 1;
    /**
     * True while the request under way reloads the first page.
     */
    protected boolean refreshing = false;
    private boolean loading = false;
    private boolean hasMore = true;
    /**
     * The callback of the request sent last; the answers of earlier ones are dropped.
     */
    private ApiCallback latest;

    protected abstract SimpleResult1 parseResult(String content);

    /**
     * False for a result whose page holds no items; such a page ends paging.
     */
    protected abstract boolean isResultValid(SimpleResult1 result);

    protected abstract List<?> convertToList(SimpleResult1 result);

    protected abstract BaseAdapter createAdapter();

    /**
     * Sends the request for pageNumber with getResponseHandler().
     */
    protected abstract void requestData();

    protected int getLayoutId() {
        return R.layout.fragment_base_ptr_load_more_list;
    }

    protected String getTitle() {
        return null;
    }

    protected String getEmptyHint() {
        return getString(R.string.load_empty);
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected ApiCallback getResponseHandler() {
        latest = new FreeRequestCallback(this);
        return latest;
    }

    /**
     * True for the callback of a request that a newer one of this list replaced.
     */
    final boolean isSuperseded(ApiCallback callback) {
        return callback != latest;
    }

    /**
     * Told the item count before each request.
     */
    protected void updateSelectionState(int count) {
    }

    /**
     * Sets the adapter, the pull-to-refresh header and the paging scroll listener.
     */
    protected void configureList() {
        BaseAdapter adapter = createAdapter();
        dataSource = (DataSource) adapter;
        listView.setAdapter(adapter);
        AggPtrHeaderView header = new AggPtrHeaderView(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData(false);
            }
        });
        refreshLayout.setEnabled(isRefreshEnabled());
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMoreIfNeeded();
                }
            }
        });
        setupDragList();
    }

    /**
     * Hook for lists that add drag sorting after configureList.
     */
    protected void setupDragList() {
    }

    protected void setupEmptyView() {
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText(getEmptyHint());
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Reloads from the first page; showLoading covers the list with the loading view.
     */
    public void refreshData(boolean showLoading) {
        pageNumber = 1;
        refreshing = true;
        hasMore = true;
        loading = true;
        if (showLoading) {
            pageInitView.setState(1);
        }
        requestData();
    }

    /**
     * Asks for the next page unless a request is under way or the last page was empty.
     */
    protected void loadMoreIfNeeded() {
        if (isLoadMoreEnabled() && !loading && hasMore) {
            refreshing = false;
            loading = true;
            requestData();
        }
    }

    /**
     * Empties the adapter before the first page is added again.
     */
    protected void clearData() {
        dataSource.clear();
    }

    protected void onListEmpty() {
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText(getEmptyHint());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs for every answer before the callback adds its items; ok tells whether the result holds
     * a page of items.
     */
    protected void onResponse(int statusCode, Header[] headers, String content, boolean ok) {
        if (refreshing) {
            clearData();
        }
        hasMore = ok;
        pageInitView.setState(0);
        emptyView.setVisibility(View.GONE);
        if (refreshing && !ok) {
            onListEmpty();
        }
        finishLoad(statusCode);
    }

    /**
     * A failed or cancelled request: a failed first page shows the network failure state.
     */
    protected void onError(int statusCode, String content, Throwable error) {
        if (refreshing && (statusCode != 0 || error != null) && dataSource.getItems().isEmpty()) {
            pageInitView.setState(2);
        } else {
            pageInitView.setState(0);
        }
        finishLoad(statusCode);
    }

    private void finishLoad(final int statusCode) {
        // Posted, so onLoadFinished sees the items the callback adds after onResponse. A request
        // sent in between keeps the list loading.
        final ApiCallback answered = latest;
        listView.post(new Runnable() {
            @Override
            public void run() {
                loading = answered != latest;
                if (getView() != null) {
                    onLoadFinished(statusCode);
                }
            }
        });
    }

    protected void onLoadFinished(int statusCode) {
        onLoadComplete();
    }

    protected void onLoadComplete() {
        refreshLayout.refreshComplete();
    }

    @Override
    public void onRetry() {
        refreshData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        refreshLayout = (PtrFrameLayout) rootView.findViewById(R.id.ptr_frame);
        listContainer = (ViewGroup) rootView.findViewById(R.id.load_more_container);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        emptyView = inflater.inflate(R.layout.general_empty_view, (ViewGroup) rootView, false);
        ((ViewGroup) rootView).addView(emptyView);
        pageInitView = new PageInitView(getActivity());
        pageInitView.setOnButtonClickListener(this);
        ((ViewGroup) rootView).addView(pageInitView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureList();
        setupEmptyView();
        refreshData(true);
    }
}
