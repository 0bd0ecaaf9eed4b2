/*
 * Handles the bank card list response for BankCardListActivity, driving a LoadingDialog through
 * showLoading and hideLoading, and switching the screen between the card list and the empty layout
 * according to the parsed BankCardListInfo.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.BankCardListInfo;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;

final class BankCardListCallback extends ApiCallback {

    private BankCardListActivity activity;

    BankCardListCallback(BankCardListActivity bankCardListActivity) {
        activity = bankCardListActivity;
        loadingHelper = new LoadingDialog(activity);
    }

    private LoadingDialog loadingHelper;

    @Override
    public final void hideLoading() {
        super.hideLoading();
        loadingHelper.dismiss();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        super.onSuccess(statusCode, headers, responseBytes);
        BankCardListInfo info = JsonParser.getInstance().parse(responseBytes, BankCardListInfo.class);
        // When isSuccess rejects the result the screen keeps whatever it showed before.
        if (isSuccess(info, activity)) {
            // A null or empty data list counts as no cards.
            if (info.data != null && !info.data.isEmpty()) {
                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.adapter.setCards(info.data);
            } else {
                activity.listView.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.addButton.setText(R.string.bkl_card_add);
                activity.adapter.b_();
                // Null clears the adapter's cards so no stale rows stay behind the hidden list.
                activity.adapter.setCards(null);
            }
        }
    }

    @Override
    public final void showLoading() {
        super.showLoading();
        loadingHelper.show();
    }

}
