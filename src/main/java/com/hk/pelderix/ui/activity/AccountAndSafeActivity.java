/*
 * Shows the account-and-security screen and sends each of its three rows to a follow-up screen.
 * onCreate sets the layout, the title and one click listener for all three rows. Each onResume
 * asks StoreApi for the security state through an AccountSafeCallback bound to this activity.
 * safeStateData gates the question and email rows, which do nothing while it is null.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.entity.AccountSafeState;

public class AccountAndSafeActivity extends BaseActivity2 implements
		View.OnClickListener {

	TextView bindPhoneText, securityQuestionText, emailText;

	/**
	 * Only read in this class; while it is null, taps on the question and email rows are ignored.
	 */
	AccountSafeState.Data safeStateData;

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.set_password:
			Intent jumpIntent = new Intent(this, PassWordGuideActivity.class);
			startActivity(jumpIntent);
			break;
		case R.id.set_question:

			if (safeStateData != null) {
				Intent jumpIntent1 = new Intent();
				// A question_bind of 1 opens the modify screen with the current state attached.
				// Any other value opens the setup screen with operator "set".
				if (safeStateData.question_bind == 1) {
					jumpIntent1.putExtra("extra_operator", "account_and_safe");
					jumpIntent1.putExtra("account_safe_state_data",
							safeStateData);
					jumpIntent1.setClass(this,
							ModifyPasswordProtectionActivity.class);
				} else {
					jumpIntent1.putExtra("extra_operator", "set");
					jumpIntent1.setClass(this,
							PasswordProtectionSetActivity.class);
				}
				startActivity(jumpIntent1);
			}
			break;

		case R.id.set_email:

			if (safeStateData != null) {
				Intent jumpIntent2 = new Intent(this, SafeEmailActivity.class);
				jumpIntent2.putExtra("account_safe_state_data", safeStateData);
				startActivity(jumpIntent2);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_safe);

		((TextView) findViewById(R.id.title)).setText(R.string.title_account_safe);

		bindPhoneText = (TextView) findViewById(R.id.bind_phone);
		securityQuestionText = (TextView) findViewById(R.id.security_question);
		emailText = (TextView) findViewById(R.id.email_text);

		findViewById(R.id.set_question).setOnClickListener(this);
		findViewById(R.id.set_password).setOnClickListener(this);
		findViewById(R.id.set_email).setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetched on every resume, so the rows reflect changes made on the screens opened from
		// here.
		StoreApi.getSecurityStat(new AccountSafeCallback(this));
	}

}
