/*
 * Submits the password protection form, choosing the request from the activity's operator. The
 * three answer fields and three new-answer fields are trimmed and collected first. The operator
 * and the stored codes then select between verifying answers by mobile, editing with a verify code
 * or with a key, and setting questions for the first time, each with its own callback.
 */
package com.hk.pelderix.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.net.StoreApi;

final class PwProtectionSubmitListener implements
		android.view.View.OnClickListener {
	final TextView view;
	final PasswordProtectionSetActivity activity;

	PwProtectionSubmitListener(PasswordProtectionSetActivity activity,
			TextView view) {
		this.activity = activity;
		this.view = view;
	}

	/**
	 * Sends no request when the account has no mobile. PwProblemFetchCallback receives this
	 * listener so it can reach the activity and relabel the button.
	 */
	private void verifyByMobile(String[] answers) {
		if (!TextUtils.isEmpty(activity.safeStateData.member_mobile)) {

			StoreApi.answerSecurityQuestions(new PwProblemFetchCallback(this),
					activity.safeStateData.member_mobile, answers);
		}
	}

	@Override
	public final void onClick(View clicked) {

		String[] answers = new String[3];
		answers[0] = activity.mobileInput.getText().toString().trim();
		answers[1] = activity.verifyCodeInput.getText().toString().trim();
		answers[2] = activity.identityInput.getText().toString().trim();

		String[] newAnswers = new String[3];
		newAnswers[0] = activity.newPasswordInput.getText().toString().trim();
		newAnswers[1] = activity.confirmPasswordInput.getText().toString()
				.trim();
		newAnswers[2] = activity.repeatPasswordInput.getText().toString()
				.trim();

		if ("unbind_email".equals(activity.operator)
				|| "check".equals(activity.operator)
				|| "reset_pwd".equals(activity.operator)) {

			// For these operators, the contents of the second group of fields are sent as the
			// answers.
			verifyByMobile(newAnswers);

		} else if ("modify_pwd_question".equals(activity.operator)) {

			// A verifyCode takes precedence. Without one, an empty lastVerifyCode means the
			// answers are first verified by mobile; that callback stores the key, so the next
			// click reaches the key branch.
			if (!TextUtils.isEmpty(activity.verifyCode)) {
				String key = activity.verifyCode;
				StoreApi.editSecurityQuestionWithVcode(
						new UnbindEmailCallback(this), answers, newAnswers, key);
			} else if (TextUtils.isEmpty(activity.lastVerifyCode)) {
				verifyByMobile(newAnswers);
			} else {
				String key = activity.lastVerifyCode;
				StoreApi.editSecurityQuestionWithKey(
						new ModifyPwQuestionCallback(this), answers,
						newAnswers, key);
			}

		} else if ("set".equals(activity.operator)) {
			// Any operator not listed here sends nothing on click.
			StoreApi.setSecurityQuestions(new SetPwQuestionCallback(this),
					answers, newAnswers);
		}

	}

}
