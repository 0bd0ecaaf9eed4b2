/*
 * Handles the server reply to adding one good to the hot-sell list from GoodsListFragment4. When
 * isSuccess accepts the parsed reply, it toasts success, passes the stored position to the
 * adapter's selectGoods and asks the hosting AddGoodToHotSellActivity to refresh its hint. Loading
 * calls are forwarded to the fragment.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.activity.AddGoodToHotSellActivity;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class AddGoodCallback extends ApiCallback {
    private GoodsListFragment4 fragment;
    private int position;

    AddGoodCallback(GoodsListFragment4 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if (isSuccess(JsonParser.getInstance().parse(responseBody, SimpleResult1.class), fragment.getActivity())) {
            // The toast and the activity cast need an attached fragment, and the cast assumes the
            // host is AddGoodToHotSellActivity; the adapter update runs either way.
            if (fragment.isAdded()) {
                String message = fragment.getString(R.string.add_goods_to_hotsell_successful);
                ToastUtils.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
            }
            fragment.adapter.selectGoods(fragment.listView, position);
            if (fragment.isAdded()) {
                ((AddGoodToHotSellActivity) fragment.getActivity()).refreshHint();
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        fragment.hideLoading();
    }

    /**
     * showLoading shows the fragment's own loading indicator, and hideLoading hides it.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        fragment.showLoading();
    }
}
