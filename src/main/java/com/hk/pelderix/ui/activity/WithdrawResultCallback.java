/*
 * Completes a withdrawal once the server accepts it. It posts the amount and the remaining balance
 * on the default EventBus, opens the success screen with the amount and the card text, then closes
 * the withdrawal screen.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.WithdrawSuccessEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

final class WithdrawResultCallback extends ApiCallback
{
    private WithdrawPointActivity activity;

    WithdrawResultCallback(WithdrawPointActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        super.onSuccess(statusCode, headers, bytes);
        SimpleResult1 response = JsonParser.getInstance().parse(bytes, SimpleResult1.class);

        if (isSuccess(response, activity))
        {
            // The remaining balance is computed here as balance minus amount, so 500 and 120 give
            // 380. The activity's balance field itself is not changed.
            EventBus.getDefault().post(new WithdrawSuccessEvent(activity.amount, activity.balance - activity.amount));
            Intent intent = new Intent(activity, SuccessSubmitWithdrawActivity.class);
            intent.putExtra("amount", activity.amount);
            intent.putExtra("withdraw_card_info", activity.pdcBankNameText.getText().toString());
            activity.startActivity(intent);
            // Finished after starting the success screen, so pressing back does not return to the
            // submitted form.
            activity.finish();
        }
    }
}
