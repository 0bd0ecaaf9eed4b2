/*
 * Countdown that runs for 60 seconds in one-second ticks and drives CheckPhoneActivity's next
 * button. It keeps the button disabled and labelled with the seconds left, then restores the
 * normal label and enables it when time runs out.
 */
package com.hk.pelderix.ui.activity;

import android.os.CountDownTimer;

import com.hk.pelderix.R;

final class CodeCountDownTimer extends CountDownTimer {

    private CheckPhoneActivity activity;

    public CodeCountDownTimer(CheckPhoneActivity activity, long millisInFuture,
                              long countDownInterval) {
        super(60000, 1000);
        this.activity=activity;
    }

    @Override
    public final void onFinish() {
        activity.nextButton.setText(activity.getResources().getString(R.string.btn_next));
        activity.nextButton.setEnabled(true);

    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // The whole seconds left come before the text; for example, 42500 ms left shows 42
        // followed by the CheckPhoneAgain string.
        activity.nextButton.setText(millisUntilFinished / 1000
                + activity.getResources().getString(R.string.CheckPhoneAgain));
        activity.nextButton.setEnabled(false);

    }

}
