/*
 * Validates the add-child-account dialog on submit. If every field has text, it hands the name,
 * phone, SMS code and the dialog to ChildAccountListActivity.addChildAccount. Fields are checked
 * in the order name, phone, code, and the first empty one gets a short hint toast and ends the
 * click, so each tap shows at most one hint.
 */
package com.hk.pelderix.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.ToastUtils;

/**
 * 
 * 添加副账号提交监听
 * 
 */
final class ChildAccountSubmitListener implements OnClickListener {

    private ChildAccountListActivity activity;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText codeInput;
    private MessageDialog dialog;

    ChildAccountSubmitListener(ChildAccountListActivity activity, EditText nameInput,
            EditText phoneInput, EditText codeInput, MessageDialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // TextUtils.isEmpty tests only for zero length, so whitespace passes; a name of a single
        // space moves on to the phone check.
        if (TextUtils.isEmpty(nameInput.getText().toString()) == true) {
            ToastUtils.makeText(activity, activity.getString(R.string.hint_input_child_name), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (TextUtils.isEmpty(phoneInput.getText().toString()) == true) {
            ToastUtils.makeText(activity, activity.getString(R.string.hint_input_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(codeInput.getText().toString()) == true) {
            ToastUtils.makeText(activity, activity.getString(R.string.hint_input_sms_code), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The values go on untrimmed. The dialog is forwarded rather than dismissed here, so it
        // stays open while the request runs.
        ChildAccountListActivity.addChildAccount(activity, nameInput.getText().toString(), phoneInput.getText()
                .toString(), codeInput.getText().toString(), dialog);
    }

}
