/*
 * Besides the login flow, the screen fills in saved credentials each time it resumes and toggles
 * password masking with the eye button. It also clears the username field and opens the register
 * and forgot-password screens. All clicks go through one onClick switch on the view id.
 * registerPushAlias is a static helper that sends the account as a JPush alias, with two tags,
 * after turning dots into underscores.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.hk.pelderix.R;
import com.hk.pelderix.event.UserTypeRequestSuccessEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Login screen. It checks the input, blocks double submits and calls the login API. It moves to
 * the main screen when a UserTypeRequestSuccessEvent arrives after its own log-in.
 */
public class LoginActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * True while the password field masks its text. Each press of btn_forget_password flips it
     * together with the eye icon.
     */
    private boolean passwordHidden = true;
    private LoginViewHolder views = new LoginViewHolder();
    LoadingDialog loadingDialog;
    /**
     * Set just before the login request is sent and cleared in the success event handler. While it
     * is true, further login taps are refused and success events are acted on.
     */
    boolean loggingIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        views.hintText = (TextView) findViewCompat(R.id.btn_register_hint);
        views.loginButton = (Button) findViewCompat(R.id.btn_login);
        views.usernameInput = (EditText) findViewCompat(R.id.edt_login_username);
        views.passwordInput = (EditText) findViewCompat(R.id.edt_login_password);
        views.registerButton = (Button) findViewCompat(R.id.btn_register);
        views.forgetButton = (Button) findViewCompat(R.id.btn_forget_password);
        views.thirdPartyButton = (Button) findViewCompat(R.id.btn_clear_username);

        loadingDialog = new LoadingDialog(this);

        views.loginButton.setOnClickListener(this);
        views.hintText.setOnClickListener(this);
        views.registerButton.setOnClickListener(this);
        views.forgetButton.setOnClickListener(this);
        views.thirdPartyButton.setOnClickListener(this);

        // Registering here and unregistering in onDestroy bound the span in which
        // UserTypeRequestSuccessEvent can reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBarManager.setStatusBarTintColor(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login: { // 点击登录
                String account = views.usernameInput.getText().toString();
                String password = views.passwordInput.getText().toString();

                // Checks run in this order: empty account, empty password, request already
                // running, no network. The first one that fails shows its toast and nothing is
                // sent.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.makeText(this, R.string.toast_login_account_cannot_be_empty, Toast.LENGTH_LONG).show();
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.makeText(this, R.string.toast_login_password_cannot_be_empty, Toast.LENGTH_LONG).show();
                    break;
                }
                if (loggingIn) {
                    Logger.info(getPageName(), "正在登录，无需重复执行登录操作");
                    ToastUtils.makeText(getApplicationContext(), R.string.toast_login_now, Toast.LENGTH_LONG).show();
                    break;
                }

                if (!CommonUtils.isNetworkAvailable(this)) {
                    ToastUtils.makeText(this, R.string.hint_network_not_connect, Toast.LENGTH_LONG).show();
                    break;
                }

                // The flag and dialog go up before the call, so a second tap during the request is
                // caught by the loggingIn check above.
                loggingIn = true;
                loadingDialog.show();
                // Sends the JPush registration ID along with the account and password;
                // LoginCallback also receives both credentials.
                StoreApi
                        .login(new LoginCallback(this, account, password), account, password,
                                JPushInterface.getRegistrationID(this));
                break;
            }

            // The register hint text opens ForgetPasswordActivity.
            case R.id.btn_register_hint: {
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.btn_register: { // 点击注册
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.btn_forget_password: {// 点击显示/隐藏密码
                if (passwordHidden) {
                    // HideReturnsTransformationMethod shows the characters as typed, and
                    // PasswordTransformationMethod masks them again.
                    views.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    views.forgetButton.setBackgroundResource(R.drawable.icon_eye_s);
                } else {
                    views.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    views.forgetButton.setBackgroundResource(R.drawable.icon_eye_n);
                }
                passwordHidden = !passwordHidden;
                views.passwordInput.postInvalidate();

                // 切换后将EditText光标置于末尾
                CharSequence charSequence = views.passwordInput.getText();
                // Selection works only on Spannable text, so the cast is checked before the cursor
                // is moved to the end.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            }

            // The button held as thirdPartyButton empties the username field.
            case R.id.btn_clear_username: {
                views.usernameInput.getText().clear();
                break;
            }
        }
    }

    /**
     * Ends the login flow of the screen that sent the log-in: clears the flag, returns RESULT_OK
     * to any caller and replaces this screen with the main one.
     */
    public void onEventMainThread(UserTypeRequestSuccessEvent event) {
        if (!loggingIn) {
            return;
        }
        loadingDialog.dismiss();
        loggingIn = false;

        setResult(RESULT_OK);

        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so non-empty saved account and password values
        // overwrite whatever was typed. Empty saved values leave the fields alone.
        Logger.info("vvv", "readLoginAccount:" + LoginManager.getInstance().getSavedAccount());
        if (!TextUtils.isEmpty(LoginManager.getInstance().getSavedAccount())) {
            views.usernameInput.setText(LoginManager.getInstance().getSavedAccount());
        }
        if (!TextUtils.isEmpty(LoginManager.getInstance().getSavedPassword())) {
            views.passwordInput.setText(LoginManager.getInstance().getSavedPassword());
        }
    }

    /**
     * Resumes JPush, then registers two tags: "v" plus the version name, and the default locale
     * string. Example: version name x.y, locale zh_CN and account shop.a give tags vx_y and zh_CN
     * and alias shop_a.
     */
    static void registerPushAlias(LoginActivity activity, String account) {
        JPushInterface.resumePush(activity.getApplicationContext());
        Set<String> tags = new HashSet<String>();
        tags.add("v" + CommonUtils.getVersionName(activity));
        tags.add(Locale.getDefault().toString());
        // JPush tags and alias are sent with dots replaced by underscores
        Set<String> pushTags = new HashSet<String>();
        // The underscored tags go into a fresh HashSet, so two tags that differ only by dot versus
        // underscore collapse into one.
        for (String tag : tags) {
            pushTags.add(tag.replace(".", "_"));
            Logger.verbose(activity.getPageName(), "jpush tag = " + tag.replace(".", "_"));
        }
        String alias = account.replace(".", "_");
        Logger.verbose(activity.getPageName(), "jpush alias = " + alias);
        // Any exception from setAliasAndTags is printed and swallowed, so it never propagates to
        // the caller.
        try {
            JPushInterface.setAliasAndTags(activity, alias, pushTags, new LoginTagAliasCallback(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
