/*
 * Handles the add-card response for BankCardListActivity: a LoadingDialog follows ApiCallback's
 * showLoading and hideLoading while the request runs, and on success the body is parsed as a
 * SimpleResult1 and checked with isSuccess before the add-success text is shown.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.AddBankCarSuccessEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class AddCardResultCallback extends ApiCallback {

    private BankCardListActivity activity;

    AddCardResultCallback(BankCardListActivity bankCardListActivity) {
        activity = bankCardListActivity;
        // The dialog is built once per callback, so showLoading and hideLoading always act on the
        // same instance.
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
        // The toast, the event and the reload happen only when isSuccess accepts the result.
        // Otherwise nothing here changes.
        if (isSuccess(result, activity)) {
            ToastUtils.makeText(activity, R.string.addbal_add_card_result_success, Toast.LENGTH_SHORT)
                .show();
            // Posts AddBankCarSuccessEvent on the default EventBus so other subscribers can react,
            // then loadBankCards refetches the list so the new card appears.
            EventBus.getDefault().post(new AddBankCarSuccessEvent(-1));
            activity.loadBankCards();
        }
    }

    @Override
    public final void showLoading() {
        super.showLoading();
        loadingHelper.show();
    }
}
