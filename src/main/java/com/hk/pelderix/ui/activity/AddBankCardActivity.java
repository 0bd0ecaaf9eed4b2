/*
 * Lets the user add a bank card by entering a phone number, plus a card number when that field is
 * shown, and submitting both through StoreApi.addBankCard. onCreate wires the views and a
 * next-step listener. It also attaches a text watcher to the phone field that receives the submit
 * button. Last, it requests the bank cards through an IdentityStatusHandler. onActivityResult
 * fills the real-name and identity fields from an IdentityStatus that a result under request code
 * 1 carries.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.entity.IdentityStatus;
import com.hk.pelderix.ui.dialog.LoadingDialog;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity2 implements
		View.OnClickListener {

	View bankLayout;
	View protocolLayout;
	TextView nextStepText;
	View nameLayout;
	TextView realNameText, identityText;
	View identityLayout;
	EditText cardNumberEdit, phoneEdit;

	Intent launchIntent;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 1 with a data intent fills the name and identity. Any other result,
		// including one without data, closes this screen.
		if (requestCode == 1 && data != null) {
			IdentityStatus result = (IdentityStatus)data.getSerializableExtra("identity_status");
			realNameText.setText(result.data.member_realname);
			identityText.setText(result.data.member_identity);
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.button:

			// 填加银行卡
			String cardNumber = null;
			// When the card-number field is hidden, cardNumber stays null, and addBankCard
			// receives null for it.
			if (cardNumberEdit.getVisibility() == View.VISIBLE) {
				cardNumber = cardNumberEdit.getText().toString().trim();
			}
			String userPhone = phoneEdit.getText().toString().trim();

			// Each tap builds a new LoadingDialog and hands it to the callback together with this
			// activity.
			LoadingDialog ld = new LoadingDialog(this);
			AddBankCardCallback addBankCardCallback = new AddBankCardCallback(this, ld);
			StoreApi.addBankCard(addBankCardCallback, userPhone, cardNumber);

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_add_bank_card);

		((TextView) findViewById(R.id.title)).setText(R.string.bankcard_manager);

		TextView submitButton = (TextView) findViewById(R.id.button);
		submitButton.setOnClickListener(this);

		bankLayout = findViewById(R.id.guide_layout);
		protocolLayout = findViewById(R.id.protocol_layout);
		nextStepText = (TextView) findViewById(R.id.next_button);
		nextStepText.setOnClickListener(new AddBankCardBackListener(this));
		
		nameLayout = findViewById(R.id.real_name_layout);
		realNameText = (TextView) findViewById(R.id.real_name);
		identityText = (TextView) findViewById(R.id.identity);
		cardNumberEdit = (EditText) findViewById(R.id.number);
		phoneEdit = (EditText) findViewById(R.id.phone);
		identityLayout = findViewById(R.id.identification_layout);

		// The watcher gets the submit button so it can react to phone-field edits.
		phoneEdit.addTextChangedListener(new AddBankCardTextWatcher(this, submitButton));

		launchIntent = getIntent();
		launchIntent.getIntExtra("FORM_PAGE", 1);

		StoreApi.getBankCards(new IdentityStatusHandler(this));
	}
}
