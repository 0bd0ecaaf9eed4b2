/*
 * Loads the stored security questions for PasswordProtectionSetActivity and fills the three
 * question fields with them. Its own LoadingDialog is shown from onStart until onFinish. A
 * rejected reply, or one without data or questions, leaves the fields unchanged.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.PwProtectionProblem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;

final class PwProblemLoadCallback extends ApiCallback {

	private PasswordProtectionSetActivity activity;
	private LoadingDialog dialog;

	PwProblemLoadCallback(PasswordProtectionSetActivity activity) {
		this.activity = activity;
		this.dialog = new LoadingDialog(activity);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		PwProtectionProblem problem = JsonParser.getInstance().parse(responseBody,
				PwProtectionProblem.class);

		if (isSuccess(problem, activity)) {

			PwProtectionProblem.Data data = problem.data;
			if (data != null && data.security_question != null) {

				// On this screen, mobileInput, verifyCodeInput and identityInput hold questions 1,
				// 2 and 3.
				activity.mobileInput.setText(data.security_question.question_1);

				activity.verifyCodeInput
						.setText(data.security_question.question_2);

				activity.identityInput
						.setText(data.security_question.question_3);

				this.activity.mobileInput.requestFocus();
			}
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
