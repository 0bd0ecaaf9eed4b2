/*
 * Screen for entering an email code. email and operator come from the "mail" and "extra_operator"
 * extras. The code field and the commit button are handed to EmailSendClickListener and
 * NonEmptyTextWatcher. The static checkEmailCode sends a code to StoreApi with a
 * CheckEmailSuccessHandler bound to this activity.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;

/**
 * 设置安全邮箱
 */
public class CheckEmailCode extends BaseActivity2 {

	/**
	 * Each is null when the launch intent lacks its extra.
	 */
	String email, operator;

	static void checkEmailCode(CheckEmailCode activity, String code) {
		StoreApi.checkEmailCode(new CheckEmailSuccessHandler(activity), code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_check_email_code);

		email = getIntent().getStringExtra("mail");
		operator = getIntent().getStringExtra("extra_operator");

		((TextView) findViewById(R.id.title)).setText(R.string.title_set_email);

		EditText editText = (EditText) findViewById(R.id.email);
		TextView commitButton = (TextView) findViewById(R.id.next);
		commitButton.setOnClickListener(new EmailSendClickListener(this, editText));

		editText.addTextChangedListener(new NonEmptyTextWatcher(this, commitButton, editText));
	}

}
