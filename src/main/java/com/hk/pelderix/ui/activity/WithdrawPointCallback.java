package com.hk.pelderix.ui.activity;

import b.a.a.a.e_2;

import com.hk.pelderix.entity.BankInfoItem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class WithdrawPointCallback extends ApiCallback
{
    /**
     * Package-visible so the delayed runnable can reach the activity.
     */
    final WithdrawPointActivity activity;

    WithdrawPointCallback(WithdrawPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, e_2[] headers, byte[] bytes) {
        super.onSuccess(statusCode, headers, bytes);
        BankInfoItem response = JsonParser.getInstance().parse(bytes, BankInfoItem.class);

        if (checkResult(response, activity)) {
            activity.displayBaseInfo(response);
            // Only after an accepted response, the verification code request runs 300 ms after the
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
