/*
 * Registers an account from a phone number, an SMS code and a password. Sending a code starts a
 * 60-second RegisterCountDownTimer, locks touch focus on the phone field and requests the code
 * through RegisterSmsCallback; resetSendCodeButton reverses both. Submitting checks the password
 * and code locally before it calls StoreApi.registerAccount with RegisterCallback. The activity is
 * registered on EventBus from onCreate to onDestroy and closes on a RegisterSuccessEvent.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.event.RegisterSuccessEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class RegisterActivity extends BaseActivity2 implements View.OnClickListener {
	EditText phoneInput;
	private EditText passwordInput;
	EditText codeInput;
	Button sendCodeButton;
	Button submitButton;
	LoadingDialog loadingDialog;
	private TextView titleText;
	int maxPasswordLength = 16;
	/**
	 * Submit requires at least 6 code characters, but isFormValid accepts more than 6 / 2 = 3. A
	 * 4-character code therefore passes the form check and is rejected on submit.
	 */
	int minCodeLength = 6;
	RegisterCountDownTimer countDownTimer;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_send_code:
			// Runs 60 000 ms in 1 000 ms ticks, about 60 ticks. Each tap creates a new timer and
			// only the latest is kept in countDownTimer.
			countDownTimer = new RegisterCountDownTimer(this, 60 * 1000, 1000);
			countDownTimer.start();
			// Touch focus is turned off so the number can't be edited while a code is pending;
			// resetSendCodeButton turns it back on.
			phoneInput.setFocusableInTouchMode(false);
			getTrimmedText(phoneInput);
			StoreApi.sendVerifyCode(getTrimmedText(phoneInput), new RegisterSmsCallback(this));
			break;
		case R.id.btn_register:
			String password = getTrimmedText(passwordInput);
			String smsCode = codeInput.getText().toString().trim();
			// The empty-password check comes first, so with both problems only the password toast
			// shows. Each failure breaks out before any request is sent.
			if (TextUtils.isEmpty(password)) {
				ToastUtils.makeText(getApplicationContext(), R.string.err_password_request, Toast.LENGTH_LONG).show();
				break;
			} else if (smsCode.length() < minCodeLength) {
				ToastUtils.makeText(getApplicationContext(), R.string.err_code_length, Toast.LENGTH_LONG).show();
				break;
			}
			String phone = getTrimmedText(phoneInput);
			StoreApi.registerAccount(phone, smsCode, password, new RegisterCallback(this, phone));
			break;

		}
	}

	/**
	 * Trims outer whitespace and then removes every plain space, so " 1 23 " becomes "123".
	 */
	private static String getTrimmedText(EditText editText) {
		return editText.getText().toString().trim().replaceAll(" ", "");
	}

	// 手机号须为 1 开头的 11 位数字，且验证码长度超过最小长度的一半
	boolean isFormValid() {
		return getTrimmedText(phoneInput).matches("[1]\\d{10}") && codeInput.getText().toString().trim().length() > minCodeLength / 2;
	}

	/**
	 * Works with no timer: the null check skips cancel, and the label and touch focus are restored
	 * either way.
	 */
	void resetSendCodeButton() {
		sendCodeButton.setText(R.string.get_verify_code);
		phoneInput.setFocusableInTouchMode(true);
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		titleText = (TextView)findViewCompat(R.id.topbar_title);
		phoneInput = (EditText) findViewCompat(R.id.et_phone_input);
		passwordInput = (EditText) findViewCompat(R.id.et_password);
		sendCodeButton = (Button) findViewCompat(R.id.btn_send_code);
		submitButton = (Button) findViewCompat(R.id.btn_register);
		codeInput = (EditText) findViewCompat(R.id.et_protection_code);
		loadingDialog = new LoadingDialog(this);

		titleText.setText(R.string.title_activity_register);
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		phoneInput.addTextChangedListener(new RegisterFormWatcher(this));
		codeInput.addTextChangedListener(new RegisterPasswordLengthWatcher(this));
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so EventBus keeps no reference after destruction, and cancels the timer so
		// no further ticks are delivered.
		EventBus.getDefault().unregister(this);

		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/**
	 * EventBus calls this on the main thread for each RegisterSuccessEvent posted while the
	 * activity is registered; it only finishes the screen.
	 */
	public void onEventMainThread(RegisterSuccessEvent event) {
		finish();
	}

}
