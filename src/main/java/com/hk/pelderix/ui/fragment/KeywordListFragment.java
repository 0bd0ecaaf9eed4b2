/*
 * Pages the merchant's goods filtered by a keyword, with the list type supplied by the subclass,
 * through StoreApi.getMyGoodsByName. setKeyword only stores the keyword, and refresh cancels any
 * pending request before calling refreshData(true). The base class calls requestData for each
 * page.
 */
package com.hk.pelderix.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.RequestHandle;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.PageView;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;

public abstract class KeywordListFragment extends BaseGoodsFragment implements PageView {

    private String keyword = null;
    private RequestHandle request = null;

    @Override
    public final void reset() {
        onLoaded();
        // With no keyword the empty view is hidden even after onLoaded.
        if (emptyView != null && TextUtils.isEmpty(keyword)) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public final void refresh() {
        if (request != null) {
            request.cancel(true);
        }
        refreshData(true);
    }

    protected abstract int getListType();

    @Override
    protected final void requestData() {
        request = StoreApi.getMyGoodsByName(getListType(), keyword,
                pageNumber, null, getResponseHandler());
    }

    protected abstract void onLoaded();
}
