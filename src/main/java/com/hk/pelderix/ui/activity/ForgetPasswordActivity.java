package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;

public class ForgetPasswordActivity extends BaseActivity2 {

    /**
     * Looks up the security details of the account with the given phone number. The reply goes
     * to a AccountSafeResponseHandler bound to the activity.
     */
    static void requestResetCode(ForgetPasswordActivity activity, String phone) {
        StoreApi.getSecurityDetail(new AccountSafeResponseHandler(activity), phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        TextView titleText = (TextView) findViewById(R.id.titleView);
        titleText.setText(R.string.title_activity_forget_password);

        TextView confirmButton = (TextView) findViewById(R.id.confirmButton);
        EditText phoneNumEditor = (EditText) findViewById(R.id.phoneNumberInput);

        confirmButton.setOnClickListener(new ForgetPasswordClickListener(this, phoneNumEditor));
        // The confirm button is passed to the phone watcher, which may change it as the number is
        // typed.
        phoneNumEditor.addTextChangedListener(new PhoneInputWatcher(this, confirmButton));
    }

}
