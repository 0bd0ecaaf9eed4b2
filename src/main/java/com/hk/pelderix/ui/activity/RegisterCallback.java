/*
 * Handles the reply to a registration request. The activity's loading dialog is shown in onStart
 * and dismissed in onFinish and on cancel. On acceptance the phone is saved as the stored account
 * with an empty stored password, a success toast is shown on the application context, and the
 * registration screen finishes.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.LoginPrefs;
import com.hk.pelderix.util.ToastUtils;

final class RegisterCallback extends ApiCallback {

	private RegisterActivity activity;
	private String phone;

	RegisterCallback(RegisterActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public final void onCancel() {
		super.onCancel();
		activity.loadingDialog.dismiss();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody,
				SimpleResult1.class);
		if (isSuccess(result, activity)) {
			LoginManager.getInstance();
			LoginPrefs.put("user_account", phone);
			// The stored password is set to an empty string rather than to any entered value.
			LoginPrefs.put("user_pwd", "");
			ToastUtils.makeText(activity.getApplicationContext(),
					R.string.register_success, Toast.LENGTH_SHORT).show();
			activity.finish();
		}

	}

	@Override
	public final void onFinish() {
		super.onFinish();
		activity.loadingDialog.dismiss();
	}

	@Override
	public final void onStart() {
		super.onStart();
		activity.loadingDialog.show();
	}

}
