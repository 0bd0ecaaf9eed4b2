/*
 * Loads the bank card details for a withdrawal. An accepted reply, parsed as BankInfoItem, is
 * shown through showBankInfo, and then WithdrawDelayedRunnable is posted. onFinish closes the
 * loading dialog whatever the outcome.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.BankInfoItem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class WithdrawPointCallback extends ApiCallback
{
    /**
     * Package-visible so WithdrawDelayedRunnable can reach the activity through it.
     */
    final WithdrawPointActivity activity;

    WithdrawPointCallback(WithdrawPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        super.onSuccess(statusCode, headers, bytes);
        BankInfoItem response = JsonParser.getInstance().parse(bytes, BankInfoItem.class);

        if (isSuccess(response, activity)) {
            WithdrawPointActivity.showBankInfo(activity, response);
            // Only after an accepted response, the keyboard for the amount is shown 300 ms after the
            // info is shown.
            activity.amountEdit.postDelayed(new WithdrawDelayedRunnable(this), 300L);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss();
    }
}
