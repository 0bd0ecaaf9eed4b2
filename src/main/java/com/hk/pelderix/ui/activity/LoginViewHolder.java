/*
 * Package-private holder for the login screen's inputs, buttons and hint text; every field starts
 * null.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

final class LoginViewHolder {
    Button forgetButton;
    TextView hintText;
    Button loginButton;
    EditText passwordInput;
    Button registerButton;
    Button thirdPartyButton;
    EditText usernameInput;

    LoginViewHolder() {
    }
}
