/*
 * Confirmation screen after a withdrawal is submitted. It shows the card description and the
 * amount from the intent extras under the withdraw title.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;

public class SuccessSubmitWithdrawActivity extends BaseActivity2 {
    private TextView cardInfoText;
    private TextView amountText;
    private TextView titleText;
    private Intent intent;
    private String cardInfo;
    private float amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_success_submit_withdraw_store);
        cardInfoText = (TextView) findViewCompat(R.id.withdraw_card_info);
        amountText = (TextView) findViewCompat(R.id.withdraw_amount);
        titleText = (TextView) findViewCompat(R.id.b20_tv_title);
        intent = getIntent();
        // A missing extra gives null, which leaves the card text empty.
        cardInfo = getIntent().getStringExtra("withdraw_card_info");
        // A missing amount defaults to 0 and is shown as zero.
        amount = (float) intent.getFloatExtra("amount", 0);

        titleText.setText(R.string.withdraw_title);
        cardInfoText.setText(cardInfo);
        // The amount is formatted to 2 decimals by CommonUtils.formatDecimal and then inserted
        // into the rmb_with_param string.
        amountText.setText(getString(R.string.rmb_with_param, CommonUtils.formatDecimal(amount, 2)));
    }
}
