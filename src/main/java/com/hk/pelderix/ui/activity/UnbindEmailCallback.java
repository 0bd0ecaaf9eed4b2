/*
 * Handles the reply to editing security questions with a verify code, as sent by
 * PwProtectionSubmitListener. Each instance creates its own LoadingDialog, shown in onStart and
 * dismissed in onFinish. On acceptance a message dialog reports success, and UnbindEmailOkListener
 * finishes the activity from its button.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.JsonParser;

final class UnbindEmailCallback extends ApiCallback {

	/**
	 * Package-visible so UnbindEmailOkListener can reach the activity through this listener.
	 */
	final PwProtectionSubmitListener parent;
	private LoadingDialog dialog;

	UnbindEmailCallback(PwProtectionSubmitListener parent) {
		this.parent = parent;
		this.dialog = new LoadingDialog(parent.activity);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody,
				SimpleResult1.class);
		// Only a result that passes isSuccess shows the success dialog. Otherwise nothing more
		// happens here.
		if (isSuccess(result, parent.activity)) {
			new MessageDialogBuilder().setDividerVisible(true)
					.setAltPositiveTextRes(R.string.confirm)
					.setShowTitle(false).setMessageRes(R.string.edit_success)
					.setSecondaryListener(new UnbindEmailOkListener(this))
					.build().showDialog(parent.activity.getSupportFragmentManager());
		}

	}

	@Override
	public final void onFinish() {
		super.onFinish();
		dialog.dismiss();
	}

	@Override
	public final void onStart() {
		super.onStart();
		dialog.show();
	}

}
