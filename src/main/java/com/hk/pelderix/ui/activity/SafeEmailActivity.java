/*
 * Shows whether the account has a bound mail and lets the user bind a new address or go on to
 * unbind the bound one. onCreate reads the AccountSafeState.Data extra and only wires the views
 * when it is present, so onClick, which reads that state, can only run once a state has arrived. A
 * bound mail fills and locks the input and relabels the button as an unbind action. Otherwise the
 * button sends a bind request through StoreApi with a SafeEmailCallback.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.AccountSafeState;
import com.hk.pelderix.net.StoreApi;

public class SafeEmailActivity extends BaseActivity2 implements View.OnClickListener {
	
	boolean unbindPending = false;
	String mailAddress;
	TextView mailStateText;
	TextView bindButton;

	/**
	 * Taken from the "account_safe_state_data" extra in onCreate; mail_bind == 1 picks the unbind
	 * path in both onCreate and onClick.
	 */
	private AccountSafeState.Data accountSafeState;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finish_button:
			// An already-bound mail can only be unbound after verification on the verify-method
			// screen. The state is forwarded under the key it arrived under, and this screen closes.
			if (accountSafeState.mail_bind == 1) {
				Intent intent = new Intent(this, ModifyPasswordProtectionActivity.class);
				intent.putExtra("extra_operator", "unbind_email");
				intent.putExtra("account_safe_state_data", accountSafeState);
				startActivity(intent);
				finish();
			} else {
				// Sends whatever mailAddress holds when tapped; the reply goes to
				// SafeEmailCallback.
				StoreApi.sendBindMail(new SafeEmailCallback(this), mailAddress);
			}
			break;
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_email);
		Intent intent = getIntent();
		accountSafeState = (AccountSafeState.Data) intent
				.getSerializableExtra("account_safe_state_data");

	((TextView)findViewById(R.id.setting_title)).setText(R.string.safe_email);
		// With no state no view is looked up and no click listener is set, so the button does
		// nothing.
		if (accountSafeState != null) {
			mailStateText = (TextView) findViewById(R.id.email_state);
			EditText mailInput = (EditText) findViewById(R.id.check_mail);
			bindButton = (TextView) findViewById(R.id.finish_button);
			bindButton.setOnClickListener(this);
		// For an unbound mail the input stays editable and the button keeps its layout label and
		// enabled state.
		if (accountSafeState.mail_bind == 1) {
				// check mail bound, show mail address and unbind button
				mailInput.setText(accountSafeState.email);
				mailInput.setEnabled(false);
				mailStateText.setText(R.string.email_already_bound);//已经绑定邮箱
				bindButton.setEnabled(true);
			bindButton.setText(R.string.unbind_email);//解绑邮箱
			}
            // Added in both cases, including when the input is disabled.
            mailInput.addTextChangedListener(new EmailTextWatcher(this));
		}

    }
}
