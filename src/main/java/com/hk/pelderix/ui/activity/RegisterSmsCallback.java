/*
 * Handles the reply to the registration verification-code request. When isSuccess accepts it, a
 * long toast confirms the code was sent and the submit button is enabled. No loading dialog is
 * used, and a rejected reply changes nothing here.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class RegisterSmsCallback extends ApiCallback {

	private RegisterActivity activity;

	RegisterSmsCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody,
				SimpleResult1.class);
		if (isSuccess(result, activity)) {
			ToastUtils.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.voice_send),
					Toast.LENGTH_LONG).show();
			// Submit is enabled here without calling isFormValid.
			activity.submitButton.setEnabled(true);
		}
	}

}
