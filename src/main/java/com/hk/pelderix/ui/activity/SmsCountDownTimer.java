/*
 * Drives the SMS resend countdown on ChildAccountListActivity.submitButton. Each tick shows the
 * remaining seconds in front of the resend label and keeps the button disabled; onFinish restores
 * the fetch label and enables the button again.
 */
package com.hk.pelderix.ui.activity;

import android.os.CountDownTimer;

import com.hk.pelderix.R;

/**
 * 
 * 短信计时器
 * 
 */
final class SmsCountDownTimer extends CountDownTimer {

    private ChildAccountListActivity activity;

    public SmsCountDownTimer(ChildAccountListActivity activity, long millisInFuture,
            long countDownInterval) {
        // Duration and interval are fixed at 60 seconds and 1 second.
        super(60 * 1000, 1 * 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.submitButton.setText(activity.getResources().getString(R.string.button_fetch_sms));
        activity.submitButton.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59600 ms remaining shows as 59.
        activity.submitButton.setText(millisUntilFinished / 1000
                + activity.getResources().getString(R.string.button_resend_sms));
        activity.submitButton.setEnabled(false);
    }
}
