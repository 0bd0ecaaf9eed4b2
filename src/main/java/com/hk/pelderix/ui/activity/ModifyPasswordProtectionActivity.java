/*
 * Step-one screen for changing account protection, chosen by the extra_operator string. For
 * unbind_email, reset_pwd and modify_pwd_question it shows the step-one layout, the address icon
 * and a message built from the account's email. Any other operator gets only the generic title. In
 * both cases the header action gets a ModifyProtectionEmailClickListener holding the content, logo
 * and action views.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.AccountSafeState;

public class ModifyPasswordProtectionActivity extends BaseActivity2 {
    public String operator;
    AccountSafeState.Data safeState;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_retrieve_step1);

        operator = getIntent().getStringExtra("extra_operator");
        TextView headerTitle = (TextView) findViewById(R.id.tv_header_title);
        ImageView headerLogo = (ImageView) findViewById(R.id.iv_protection_logo);
        TextView headerContent = (TextView) findViewById(R.id.tv_protection_content);
        TextView headerAction = (TextView) findViewById(R.id.btn_modify_protection_action);

        // These three operators need the account_safe_state_data extra, because its email field is
        // read just below.
        if ("unbind_email".equals(operator) || "reset_pwd".equals(operator)
                || "modify_pwd_question".equals(operator)) {
            headerTitle.setText(R.string.title_modify_protection_email);
            safeState = (AccountSafeState.Data) getIntent().getSerializableExtra("account_safe_state_data");
            View v = findViewById(R.id.layout_step1);
            v.setVisibility(View.VISIBLE);

            v.setOnClickListener(new ModifyPasswordProtectionClickListener(this));

            headerLogo.setBackgroundResource(R.drawable.authentication_center_icon_dizhi);
            headerContent.setText(getString(R.string.msg_reset_protection, safeState.email));
            headerAction.setText(R.string.btn_text_immediately_modify);

        } else {
            // Here the step-one layout keeps the visibility its layout file gives it, and
            // safeState stays null.
            headerTitle.setText(R.string.title_modify_protection);

        }
        headerAction.setOnClickListener(new ModifyProtectionEmailClickListener(this,
                headerContent, headerLogo, headerAction));

    }
}
