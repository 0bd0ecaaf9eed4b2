/*
 * Change-password form with old, new and confirm fields. One watcher observes all three fields,
 * and a click listener drives submit. submit checks the new entries locally, shows a loading
 * dialog and sends the old and new passwords to StoreApi.modifyPassword with a
 * ModifyPasswordCallback. The static helpers take the activity as a parameter and work on its
 * package-private fields.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.ToastUtils;

public class ModifyPasswordActivity extends BaseActivity2 {
    private TextView titleView;
    Button submitButton;

    EditText passwordInput;
    EditText newPasswordInput;
    EditText confirmInput;
    LoadingDialog loadingDialog;

    /**
     * Both branches set the same finish text; only the enabled state differs.
     */
    static void setSubmitEnabled(ModifyPasswordActivity activity, boolean enabled) {
        if (enabled) {
            activity.submitButton.setEnabled(true);
            activity.submitButton.setText(R.string.finish);
        } else {
            activity.submitButton.setEnabled(false);
            activity.submitButton.setText(R.string.finish);
        }
    }

    /**
     * Each of the three fields goes through TextUtils.isEmpty, and none may be empty for the form
     * to count as complete.
     */
    static boolean isInputComplete(ModifyPasswordActivity activity) {
        return !TextUtils.isEmpty(activity.passwordInput.getText())
                && !TextUtils.isEmpty(activity.newPasswordInput.getText())
                && !TextUtils.isEmpty(activity.confirmInput.getText());
    }

    static void submit(ModifyPasswordActivity activity) {
        // Checks run in order: new must equal confirm, then new must differ from old. Each failure
        // shows its own toast and sends nothing. Example: old "a1", new "b2", confirm "b2" passes;
        // new and confirm "a1" fail the second check.
        boolean invalid = true;
        if (!activity.newPasswordInput.getText().toString().equals(activity.confirmInput.getText().toString())) {
            ToastUtils.makeText(activity.getBaseContext(), R.string.repeat_not_same, Toast.LENGTH_SHORT).show();
        } else if (activity.newPasswordInput.getText().toString().equals(activity.passwordInput.getText().toString())) {
            ToastUtils.makeText(activity.getBaseContext(), R.string.repeatold_not_same, Toast.LENGTH_SHORT).show();
        } else {
            invalid = false;
        }
        if (!invalid) {
            // The dialog is created on the first valid submit and reused on later ones.
            if (activity.loadingDialog == null) {
                activity.loadingDialog = new LoadingDialog(activity);
            }
            activity.loadingDialog.show();
            StoreApi.modifyPassword(activity.passwordInput.getText().toString(),
                    activity.newPasswordInput.getText().toString(), new ModifyPasswordCallback(activity));
        }
    }

    static void startLogin(ModifyPasswordActivity activity) {
        // Opens the login screen on top of this one without finishing it.
        activity.startActivity(new Intent(activity.getBaseContext(), LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_modify_password);

        titleView = (TextView) findViewById(R.id.tv_header_title);
        passwordInput = (EditText) findViewById(R.id.et_old_password);
        newPasswordInput = (EditText) findViewById(R.id.et_new_password);
        confirmInput = (EditText) findViewById(R.id.et_confirm);
        submitButton = (Button) findViewById(R.id.btn_submit);

        titleView.setText(getString(R.string.title_modify_password));

        // One watcher instance is attached to all three fields, so an edit in any of them reaches
        // the same object.
        ModifyPasswordWatcher watcher = new ModifyPasswordWatcher(this);
        passwordInput.addTextChangedListener(watcher);
        newPasswordInput.addTextChangedListener(watcher);
        confirmInput.addTextChangedListener(watcher);
        submitButton.setOnClickListener(new ModifyPasswordClickListener(this));
    }
}
