package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

/**
 * Shows loading on start and hides it on finish or cancel. On success it removes the row by the
 * position captured when the user clicked, or loads the list again when that row has changed.
 */
final class RemoveGoodsCallback extends ApiCallback {

    private DownGoodsListFragment owner;
    private Goods goods;
    private int position;

    public RemoveGoodsCallback(DownGoodsListFragment fragment, Goods goods, int position) {
        owner = fragment;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public final void onCancel() {
        super.onCancel();
        owner.hideLoading();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SimpleResult1 requestResult = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
        if (isSuccess(requestResult, owner.getActivity())) {
            // The row is removed locally only when isSuccess passes, and by the stored index while
            // it still holds the goods; a list that changed since the click is loaded again.
            if (owner.adapter.getItem(position) == goods) {
                owner.adapter.removeItem(position);
            } else {
                owner.refreshData(true);
            }
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        owner.hideLoading();
    }

    @Override
    public final void onStart() {
        super.onStart();
        owner.showLoading();
    }

}
