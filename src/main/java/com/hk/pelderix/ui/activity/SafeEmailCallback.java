/*
 * Handles the reply to a mail binding request, showing its own LoadingDialog while the request
 * runs. On acceptance a message dialog states the address being bound. When that dialog is
 * dismissed, SafeEmailDismissListener marks the mail as not activated; its button click goes to
 * SafeEmailCancelListener, which only dismisses it.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.JsonParser;

final class SafeEmailCallback extends ApiCallback {

	/**
	 * Package-visible so SafeEmailDismissListener can update the activity's views.
	 */
	final SafeEmailActivity activity;
	private LoadingDialog dialog;

	SafeEmailCallback(SafeEmailActivity activity) {
		this.activity = activity;
		this.dialog = new LoadingDialog(activity);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody,
				SimpleResult1.class);
		if (isSuccess(result, activity)) {
			new MessageDialogBuilder()
					.setShowTitle(false)
					.setDividerVisible(true)
					.setAltPositiveTextRes(R.string.confirm)
					.setMessage(
							activity.getString(R.string.bindmail_bind_tip,
									activity.mailAddress))
					.setOnDismissListener(new SafeEmailDismissListener(this))
					.setSecondaryListener(new SafeEmailCancelListener(this))
					.build().showDialog(activity.getSupportFragmentManager());
		}
	}

	@Override
	public final void onFinish() {
		// This callback dismisses the dialog before calling super, and in onStart shows it before
		// calling super.
		dialog.dismiss();
		super.onFinish();
	}

	@Override
	public final void onStart() {
		dialog.show();
		super.onStart();
	}

}
