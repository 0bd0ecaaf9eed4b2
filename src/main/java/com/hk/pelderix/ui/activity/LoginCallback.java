/*
 * Handles the login reply. A successful reply that carries data registers the push alias and
 * stores the login item, username, user type and an encrypted copy of the password, then sets
 * loggedIn. hideLoading uses that flag to choose between requesting the user type and resetting
 * the screen.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.LoginItem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.receiver.UnreadBadgeCounter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.LoginPrefs;

final class LoginCallback extends ApiCallback {
    private LoginActivity activity;
    private String account;
    private String password;
    /**
     * Set only in onSuccess; it stays false after a failed reply or one without data, and
     * hideLoading reads it.
     */
    private boolean loggedIn;

    LoginCallback(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.account = username;
        this.password = password;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        LoginItem loginItem = JsonParser.getInstance().parse(responseBody, LoginItem.class);
        if (isSuccess(loginItem, this.activity)) {
            // A reply can pass isSuccess and still have no data; in that case nothing is stored
            // and loggedIn stays false.
            if (loginItem.data != null) {
                LoginActivity.registerPushAlias(this.activity, this.account);
                LoginManager.getInstance().setLoginItem(loginItem);
                LoginManager.getInstance().setUsername(this.account);
                LoginManager.getInstance().setUserType(loginItem.data.user_type);
                // Key used to encrypt the stored password
                String encrypt = CommonUtils.encrypt(this.password, "your-16-char-key");
                LoginManager.getInstance();
                LoginPrefs.put("encrypted_password", encrypt);
                this.loggedIn = true;
            }
        }
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        // When login succeeds, the loading dialog is not dismissed here and the user-type request
        // follows. Otherwise the dialog closes and the activity's loggingIn flag is cleared.
        if (this.loggedIn) {
            UnreadBadgeCounter.requestUserType(this.activity);
        } else {
            this.activity.loadingDialog.dismiss();
            this.activity.loggingIn = false;
        }
    }
}
