/*
 * Handles the unbind request sent with an answer key: an accepted reply shows an unbind success
 * toast and finishes the activity. It reuses the LoadingDialog opened by PwProblemFetchCallback,
 * so the dialog stays up across both requests.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class UnbindEmailVerifyCallback extends ApiCallback {

	private PwProtectionSubmitListener parent;
	private LoadingDialog dialog;

	UnbindEmailVerifyCallback(PwProtectionSubmitListener parent,
			LoadingDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
		if (isSuccess(result, parent.activity)) {
			ToastUtils.makeText(parent.activity,
					R.string.account_safe_set_unbind_success,
					Toast.LENGTH_SHORT).show();
			parent.activity.finish();
		}

	}

	@Override
	public final void onFinish() {
		super.onFinish();
		// onStart is not overridden, so this callback never shows the dialog, only closes it; the
		// null check allows a caller to pass none.
		if (null != dialog) {
			dialog.dismiss();
		}
	}

}
