/*
 * Handles the delete-card response for BankCardListActivity: a LoadingDialog follows showLoading
 * and hideLoading, and once isSuccess accepts the parsed SimpleResult1 the delete-success text is
 * shown and the list is reloaded.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class DeleteCardResultCallback extends ApiCallback {

    private BankCardListActivity activity;

    DeleteCardResultCallback(BankCardListActivity bankCardListActivity) {
        activity = bankCardListActivity;
        loadingHelper = new LoadingDialog(activity);
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        loadingHelper.dismiss();
    }

    private LoadingDialog loadingHelper;

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        super.onSuccess(statusCode, headers, responseBytes);
        SimpleResult1 result = JsonParser.getInstance().parse(responseBytes, SimpleResult1.class);
        // A rejected result leaves the list unchanged; unlike the add callback, no event is
        // posted.
        if (isSuccess(result, activity)) {
            ToastUtils.makeText(activity, R.string.addbal_delete_card_result_success, Toast.LENGTH_SHORT)
                .show();
            // Reloads through loadBankCards instead of removing the row from the adapter locally.
            activity.loadBankCards();
        }
    }

    @Override
    public final void showLoading() {
        super.showLoading();
        loadingHelper.show();
    }
}
