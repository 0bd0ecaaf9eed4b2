/*
 * Runs the resend countdown on the registration screen. Each tick shows the remaining seconds on
 * the send-code button and keeps it disabled; the end restores and re-enables it.
 */
package com.hk.pelderix.ui.activity;

import android.os.CountDownTimer;

import com.hk.pelderix.R;

final class RegisterCountDownTimer extends CountDownTimer {

	private RegisterActivity activity;

	public RegisterCountDownTimer(RegisterActivity activity,
			long millisInFuture, long countDownInterval) {
		// The length and interval are fixed here at 60000 ms and 1000 ms.
		super(60000, 1000);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.resetSendCodeButton();
		activity.sendCodeButton.setEnabled(true);
	}

	@Override
	public final void onTick(long seconds) {
		// The argument holds the milliseconds left, so 45000 is shown as 45.
		activity.sendCodeButton.setText(activity.getString(
				R.string.voice_send_reset, seconds / 1000));
		activity.sendCodeButton.setEnabled(false);
	}
}
