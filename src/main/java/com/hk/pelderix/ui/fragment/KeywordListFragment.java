package com.hk.pelderix.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.a.a.a.p;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.PageView;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;

public abstract class KeywordListFragment extends BaseGoodsFragment implements PageView {

    /**
     * Null until setKeyword is called; an empty keyword changes how updateView treats the empty
     * view.
     */
    private String keyword = null;
    private p request = null;

    @Override
    public final void updateView() {
        onLoaded();
        // With no keyword, the empty placeholder is hidden instead of shown.
        if (emptyView != null && TextUtils.isEmpty(keyword)) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public final void onRefresh() {
        // Only the latest request is kept, because loadData overwrites it.
        if (request != null) {
            request.a(true);
        }
        reload(true);
    }

    protected abstract int getListType();

    @Override
    protected final void loadData() {
        // Sends the subclass list type, the current keyword and the current page.
        request = StoreApi.deleteOrder(getListType(), keyword,
                page, null, getResponseHandler());
    }

    protected abstract void onLoaded();
}
