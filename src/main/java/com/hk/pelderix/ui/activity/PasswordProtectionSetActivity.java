/*
 * Drives a password form of six inputs. onCreate reads the operator, verify code, need-verify flag
 * and account safety data from the intent. Unless the operator is "set", it requests security
 * questions from StoreApi, by member mobile when one is known, and PwProblemLoadCallback handles
 * the result. The section row, the submit button and a RequiredFieldsWatcher over all six inputs
 * are handed to helper classes that take this activity.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.AccountSafeState;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;

public class PasswordProtectionSetActivity extends BaseActivity2 {
	String verifyCode;
	String lastVerifyCode;
	View sectionView;
	EditText mobileInput;
	EditText newPasswordInput;
	EditText verifyCodeInput;
	EditText confirmPasswordInput;
	EditText identityInput;
	EditText repeatPasswordInput;
	/**
	 * "set" hides the section row and skips the question request; null or any other value makes
	 * the request.
	 */
	String operator;
	private boolean needVerify;
	AccountSafeState.Data safeStateData;

	/**
	 * A new callback is built for each request, each bound to this activity.
	 */
	private ApiCallback createVerifyCallback() {
		return new PwProblemLoadCallback(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pw_set);

		Intent intent = getIntent();
		operator = intent.getStringExtra("extra_operator");
		verifyCode = intent.getStringExtra("verify_code");
		needVerify = intent.getBooleanExtra("is_need_verify", false);
		// Null when the extra is absent. The cast throws ClassCastException if the extra holds
		// another Serializable type.
		safeStateData = (AccountSafeState.Data) intent.getSerializableExtra("account_safe_state_data");

		TextView titleText = (TextView) findViewById(R.id.topbar_title);

		mobileInput = (EditText) findViewById(R.id.et_mobile_input);
		newPasswordInput = (EditText) findViewById(R.id.et_new_password_input);
		verifyCodeInput = (EditText) findViewById(R.id.et_verify_code_input);
		confirmPasswordInput = (EditText) findViewById(R.id.et_confirm_password_input);
		identityInput = (EditText) findViewById(R.id.et_identity_input);
		repeatPasswordInput = (EditText) findViewById(R.id.et_repeat_password_input_2);

		// One watcher instance is attached to all six fields below. An edit in any of them
		// notifies the same object, which also holds the submit button.
		EditText[] filedViews = new EditText[]{mobileInput, newPasswordInput, verifyCodeInput, confirmPasswordInput,
				identityInput, repeatPasswordInput};

		TextView submitButton = (TextView)findViewById(R.id.submit_btn);
		sectionView = findViewById(R.id.divider_wrapper);
		if ("set".equals(operator)){
			sectionView.setVisibility(View.GONE);
		}else {
			// Falls back to the general question request when the safety data or its member_mobile
			// is null.
			if (safeStateData != null && safeStateData.member_mobile!= null){
				StoreApi.getSecurityQuestion(createVerifyCallback(),safeStateData.member_mobile);
			}else {
				StoreApi.getSecurityQuestions(createVerifyCallback());
			}
		}

		// When verification is needed, the mobile, code and identity inputs are disabled and the
		// set title is used. Otherwise every input stays editable and the modify title is used.
		if (needVerify) {
			mobileInput.setEnabled(false);
			verifyCodeInput.setEnabled(false);
			identityInput.setEnabled(false);
			titleText.setText(R.string.title_activity_pw_set);

		} else {
			titleText.setText(R.string.title_activity_pw_modify);
		}

		newPasswordInput.setHint(R.string.hint_password_input);
		confirmPasswordInput.setHint(R.string.hint_password_input);
		repeatPasswordInput.setHint(R.string.hint_password_input);

		sectionView.setOnClickListener(new PwProtectionVerifyClickListener(this));
		submitButton.setOnClickListener(new PwProtectionSubmitListener(this, titleText));
		RequiredFieldsWatcher textWatcher = new RequiredFieldsWatcher(this, filedViews, submitButton);
		for (int i = 0; i < filedViews.length; i++) {
			filedViews[i].addTextChangedListener(textWatcher);
		}

	}
}
