/*
 * Sets a new password after identity has been checked by one of three methods, named by the
 * "extra_password_method" extra. onCreate reads only the extras that method needs into fields.
 * Each static submit helper then sends the trimmed password with those fields to the matching
 * StoreApi reset call, using a fresh SetPasswordCallback. The helpers are static and take the
 * activity, so listener and callback classes can call them; startLogin opens LoginActivity the
 * same way.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;

public class SetPasswordActivity extends BaseActivity2 {
	private TextView titleView;	
	String phoneNumber;
	String verifyCode;
	String answerQuestion;
	String checkMailValue;
	String passwordMethod;
	EditText passwordEdit;
	Button submitButton;
	ImageView showPasswordButton;
    private CheckBox showPasswordCheck;
	LoadingDialog loadingDialog;

	/**
	 * A new callback for each request, so no callback object is shared between calls.
	 */
	final ApiCallback createCallback() {
		return new SetPasswordCallback(this);
	}

	static void submitPhoneVerify(SetPasswordActivity activity) {
		// Reads phoneNumber and verifyCode, which onCreate only fills for "extra_phone_verify";
		// for other methods they are null.
		StoreApi.resetPasswordByPhone(activity.phoneNumber, activity.passwordEdit.getText().toString().trim(),
				activity.verifyCode, activity.createCallback());
	}

	static void submitAnswerQuestion(SetPasswordActivity activity) {
		// Here the callback comes first in the argument list, unlike the other two reset calls.
		StoreApi.resetPasswordByQuestion(activity.createCallback(), activity.answerQuestion, activity.phoneNumber,
				activity.passwordEdit.getText().toString().trim());
	}

	static void submitCheckMail(SetPasswordActivity activity) {
		// checkMailValue is only filled for "check_mail"; verifyCode is shared with the phone
		// method.
		StoreApi.resetPasswordByMail(activity.checkMailValue, activity.verifyCode,
				activity.passwordEdit.getText().toString().trim(), activity.createCallback());
	}

	static void startLogin(SetPasswordActivity activity) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_set);
		Intent intent = getIntent();
		// A missing or unknown method matches no branch and leaves every value field null.
		passwordMethod = intent.getStringExtra("extra_password_method");
		if ("extra_phone_verify".equals(passwordMethod)) {
			phoneNumber=intent.getStringExtra("phone");
			verifyCode=intent.getStringExtra("verify_code");
		}else if("answer_question".equals(passwordMethod)){
			phoneNumber=intent.getStringExtra("phone");
			answerQuestion=intent.getStringExtra("answer_question");
		}else if("check_mail".equals(passwordMethod)){
			checkMailValue=intent.getStringExtra("check_mail");
			verifyCode=intent.getStringExtra("verify_code");
		}
		titleView = (TextView) findViewById(R.id.setting_title);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
        submitButton = (Button) findViewById(R.id.password_set_confirm);
        showPasswordButton = (ImageView) findViewById(R.id.password_show);
        showPasswordCheck = (CheckBox) findViewById(R.id.show_password_check_box);
        loadingDialog = new LoadingDialog(this);
        // Each input control gets its own listener object built with this activity.
        showPasswordButton.setOnClickListener(new ClearPasswordListener(this));
        showPasswordCheck.setOnCheckedChangeListener(new PasswordVisibilityListener2(this));
        
        PasswordTextWatcher inputWatcher = new PasswordTextWatcher(SetPasswordActivity.this);
        passwordEdit.addTextChangedListener(inputWatcher);
		titleView.setText(getString(R.string.setting_password));
		// Submission is wired last, after the views and watcher are set up.
		submitButton.setOnClickListener(new PasswordNextClickListener(this));
    }
}
