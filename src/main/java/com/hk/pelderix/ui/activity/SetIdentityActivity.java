/*
 * Real-name verification form: a name and an ID number typed twice. The submit click checks the
 * fields in a fixed order and stops at the first failure with its own toast. If every check passes
 * it shows the loading dialog and sends the name and number through StoreApi.setRealName to an
 * IdentityAuthCallback. The "FORM_PAGE" extra picks the hint text, and one IdentityInputWatcher
 * watches both ID fields.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Title SetIdentityActivity.java
 * @Description 实名认证
 * 
 */
public class SetIdentityActivity extends BaseActivity2 implements
        View.OnClickListener {
	/**
	 * Kept from onCreate; only used there to read "FORM_PAGE".
	 */
	Intent intent;
	/**
	 * Defaults to 1 when the extra is missing; only 4 changes anything, the hint text.
	 */
	int formPage=1;
	private TextView titleView;
	private TextView formTitleView;
	private Button submitButton;
    /**
     * Shown just before the request is sent; this class never dismisses it.
     */
    LoadingDialog loadingDialog;
    private EditText nameEdit;
    private EditText idNumberEdit;
    private EditText confirmEdit;

 

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.identity_btn_ok:
                String username = nameEdit.getText().toString();
                String userSN = idNumberEdit.getText().toString();
                String confirm = confirmEdit.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.makeText(SetIdentityActivity.this,
                            R.string.message_name_empty, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // Matches one character in U+4E00 to U+9FA5; the loop below counts the matches.
                Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                Matcher m = p.matcher(username);
                int count = 0;
                boolean result = m.find();
                while (result) {
                    count++;
                    result = m.find();
                }
                // Both parts must hold: at least two matches, and as many matches as characters,
                // so every character is in the range. A two-ideograph name gives 2 and 2 and
                // passes. Adding one Latin letter gives 2 against 3 and fails. One ideograph alone
                // gives 1 and fails. Each character in this range is one UTF-16 unit, so length
                // compares directly.
                if (!((count >= 2) && (count >= username.length()))) {
                    ToastUtils.makeText(SetIdentityActivity.this,
                            R.string.message_identity_name, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // Empty is checked before format so an empty field gets its own message.
                if (TextUtils.isEmpty(userSN)) {
                    ToastUtils.makeText(SetIdentityActivity.this,
                            R.string.message_identity_empty, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (!CommonUtils.isIdCardNumber(userSN)) {
                    ToastUtils.makeText(SetIdentityActivity.this,
                            R.string.message_identity_error, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
        		// The confirmation goes through the same empty and format checks as the first
        		// entry before the two are compared.
        		if (TextUtils.isEmpty(confirm)){
        			//身份证号为空
        			ToastUtils.makeText(SetIdentityActivity.this,
                            R.string.message_identity_empty, Toast.LENGTH_SHORT)
                            .show();
        			return ; 
        		}
        		if (!CommonUtils.isIdCardNumber(confirm)){
        			//格式错误
        			ToastUtils.makeText(SetIdentityActivity.this,
                            R.string.message_identity_error, Toast.LENGTH_SHORT)
                            .show();
        			return ; 
        		}
        		// Compared exactly, so case matters: "X" and "x" differ.
        		if (!userSN.equals(confirm)) {
        			//两次输入不一致
        			ToastUtils.makeText(SetIdentityActivity.this,
                            R.string.info_inconsistent_identity_sn, Toast.LENGTH_SHORT)
                            .show();
        			return ; 
        		}
        		boolean flag = false;
                // A further shape check on top of isIdCardNumber: 15 digits, 18 digits, or 17
                // digits then an uppercase X. A lowercase x fails here even if it passed earlier.
                if(userSN.matches("[0-9]{15}")||userSN.matches("[0-9]{18}")||userSN.matches("[0-9]{17}X")){
                	flag = true;
                }
                if(!flag){
                    ToastUtils.makeText(SetIdentityActivity.this,
                            R.string.message_identity_error, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                loadingDialog.show();
                // The callback is given the name and number as well as the result.
                StoreApi.setRealName(username, userSN,
                        new IdentityAuthCallback(this, username, userSN));

                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_set);
        titleView = (TextView) findViewById(R.id.setting_title);
        submitButton = (Button) findViewById(R.id.identity_btn_ok);
        nameEdit = (EditText) findViewById(R.id.identity_name_edit);
        idNumberEdit = (EditText) findViewById(R.id.identity_sn_edit);
        confirmEdit = (EditText) findViewById(R.id.identity_sn_edit_confirm);
        formTitleView=(TextView) findViewById(R.id.hint_textView);
        loadingDialog = new LoadingDialog(this);
		intent = getIntent();
		formPage = intent.getIntExtra("FORM_PAGE", 1);
		// 4 selects the store hint; every other value, including the default 1, uses the general
		// hint.
		if(formPage==4){
			formTitleView.setText(getResources().getString(R.string.identity_store_hint));
		}else{
			formTitleView.setText(getResources().getString(R.string.identity_hint));
		}
        submitButton.setOnClickListener(this);
        // One watcher shared by both fields, so an edit in either reaches the same instance.
        IdentityInputWatcher inputWatcher = new IdentityInputWatcher(
                SetIdentityActivity.this);
        idNumberEdit.addTextChangedListener(inputWatcher);
        confirmEdit.addTextChangedListener(inputWatcher);

        titleView.setText(getResources().getString(R.string.set_identity));
    }

}
