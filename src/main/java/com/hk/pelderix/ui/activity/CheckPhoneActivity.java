package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.entity.AccountSafeState;
import com.hk.pelderix.ui.dialog.LoadingDialog;

/**
 * 设置手机
 */
public class CheckPhoneActivity extends BaseActivity2 {

	private TextView titleText;
	EditText passwordEdit;
    Button nextButton;
    TextView sendCodeView;
	EditText phoneEdit, codeEdit;
	private CheckBox agreeCheckBox;
	ImageView clearButton;

	// input data
	String phoneNumber, verifyCode, newPassword;
	/** The "extra_operator" launch extra: the operation that the phone check leads to. */
	String operator;

	CodeCountDownTimer countDownTimer;
	LoadingDialog loadingDialog;

	/**
	 * Unbinding the safe mail and changing the protection questions take the phone code alone;
	 * without either operator the check resets the password.
	 */
	static boolean keepsPassword(CheckPhoneActivity activity) {
		return "unbind_email".equals(activity.operator) || "modify_pwd_question".equals(activity.operator);
	}

	/**
	 * All shown fields must be non-empty after trimming. The phone must be exactly 11 characters
	 * and the new password at least 6. The lengths are measured on untrimmed text, so spaces count.
	 */
	static boolean isInputValid(CheckPhoneActivity activity) {
		return !TextUtils.isEmpty(activity.passwordEdit.getText().toString().trim())
				&& !TextUtils.isEmpty(activity.phoneEdit.getText().toString().trim())
				&& (keepsPassword(activity) || !TextUtils.isEmpty(activity.codeEdit.getText().toString().toString().trim()))
				&& activity.phoneEdit.getText().toString().length() == 11
				&& (keepsPassword(activity) || activity.codeEdit.getText().toString().length() >= 6);
	}

	static void startSendCode(CheckPhoneActivity activity) {
		// The countdown starts before the request. 60000 ms in 1000 ms ticks gives 60 one-second
		// ticks.
		activity.countDownTimer = new CodeCountDownTimer(activity, 60000L, 1000L);
		activity.countDownTimer.start();
		StoreApi.sendVerifyCode(activity.phoneEdit == null ? ((AccountSafeState.Data) null).member_mobile
				: activity.phoneEdit.getText().toString().trim(), new PhoneCheckResponseHandler(activity));
	}

	/**
	 * Runs the operation that the operator names with the phone code, as CheckEmailResponseHandler
	 * does with the mail code.
	 */
	static void submitBindPhone(CheckPhoneActivity activity) {
		// Values are read untrimmed, unlike in isInputValid. phoneNumber holds the code (pwd field)
		// and verifyCode the phone.
		activity.phoneNumber = activity.passwordEdit.getText().toString();
		activity.verifyCode = activity.phoneEdit.getText().toString();
		activity.newPassword = activity.codeEdit.getText().toString();
		if ("unbind_email".equals(activity.operator)) {
			StoreApi.checkEmailCode(new CheckEmailSuccessHandler(activity), activity.phoneNumber);
		} else if ("modify_pwd_question".equals(activity.operator)) {
			Intent intent = new Intent(activity, PasswordProtectionSetActivity.class);
			intent.putExtra("verify_code", activity.phoneNumber);
			intent.putExtra("extra_operator", activity.operator);
			// This step stays open, so back returns to it and a refused code can be typed again.
			activity.startActivity(intent);
		} else {
			StoreApi.resetPasswordByPhone(activity.verifyCode, activity.newPassword, activity.phoneNumber,
					new PhoneResetResponseHandler(activity));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_check_phone);

        titleText = (TextView) findViewById(R.id.title);

		passwordEdit = (EditText) findViewById(R.id.pwd);
        nextButton = (Button) findViewById(R.id.next_step);
        sendCodeView = (TextView) findViewById(R.id.input_code);
		codeEdit = (EditText) findViewById(R.id.input_code_edittext);
		clearButton = (ImageView) findViewById(R.id.input_code_clear);
        agreeCheckBox = (CheckBox) findViewById(R.id.check_box);
        phoneEdit = (EditText) findViewById(R.id.store_phone);

        titleText.setText(R.string.title_bind_phone);
		operator = getIntent().getStringExtra("extra_operator");
		if (keepsPassword(this)) {
			((View) codeEdit.getParent()).setVisibility(View.GONE);
		}

		PhoneButtonWatcher buttonWatcher = new PhoneButtonWatcher(this);
		PhoneTextWatcher textWatcher = new PhoneTextWatcher(this);
		// The code field has its own watcher; the phone and password fields share one.
		codeEdit.addTextChangedListener(textWatcher);
		phoneEdit.addTextChangedListener(buttonWatcher);
		passwordEdit.addTextChangedListener(buttonWatcher);

		nextButton.setOnClickListener(new PhoneValidateClickListener(this));
		sendCodeView.setOnClickListener(new SendCodeClickListener(this));
		clearButton.setOnClickListener(new ClearTextClickListener(this));
		agreeCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
	}
}
