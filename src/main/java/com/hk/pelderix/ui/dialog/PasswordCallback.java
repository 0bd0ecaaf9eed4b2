/*
 * Handles the server reply to the PIN check for a PasswordInputDialog. The body is parsed into
 * SimpleResult1; on success the callback opens OrderConfirmResultActivity with the order id and a
 * success flag, posts an OrderConfirmEvent carrying the order id, the entered PIN and 40, then
 * dismisses the dialog. Otherwise it shows the dialog's error tip. showLoading and hideLoading
 * also toggle the dialog's progress bar alongside the base behaviour.
 */
package com.hk.pelderix.ui.dialog;

import android.content.Intent;
import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.OrderConfirmEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.activity.OrderConfirmResultActivity;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

/**
 * PIN验证回调
 */
final class PasswordCallback extends ApiCallback {

	private PasswordInputDialog dialog;
	private String password;

	PasswordCallback(PasswordInputDialog dialog, String password) {
		this.dialog = dialog;
		this.password = password;
	}

	@Override
	public void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
		super.onResponse(statusCode, headers, responseBody);
		SimpleResult1 s = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
		if (isSuccess(s, dialog.getActivity())) {
			Intent intent = new Intent(dialog.getActivity(), OrderConfirmResultActivity.class);
			intent.putExtra("EXTRA_ORDER_ID", dialog.params.orderId);
			intent.putExtra("EXTRA_RESULT", "success");
			dialog.startActivity(intent);
			EventBus.getDefault().post(new OrderConfirmEvent(dialog.params.orderId, password, 40));
			dialog.dismiss();
		} else {
			dialog.views.errorTip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		dialog.views.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void showLoading() {
		super.showLoading();
		dialog.views.progressBar.setVisibility(View.VISIBLE);
	}
}
