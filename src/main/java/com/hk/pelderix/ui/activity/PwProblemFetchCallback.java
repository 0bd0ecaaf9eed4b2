/*
 * Verifies security-question answers and, on acceptance, acts on the activity's operator. With
 * modify_pwd_question it keeps the returned answer key and unlocks the question inputs. With
 * unbind_email it sends an unbind request using the key, and with reset_pwd it opens
 * SetPasswordActivity with the key. There is no onFinish, so each path dismisses the LoadingDialog
 * itself; the unbind path hands the still-open dialog to UnbindEmailVerifyCallback, which
 * dismisses it when that request ends.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.PwProtectionProblem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class PwProblemFetchCallback extends ApiCallback {

	private PwProtectionSubmitListener parent;
	private LoadingDialog dialog;

	PwProblemFetchCallback(PwProtectionSubmitListener parent) {
		this.parent = parent;
		this.dialog = new LoadingDialog(parent.activity);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		PwProtectionProblem problem = JsonParser.getInstance().parse(responseBody,
				PwProtectionProblem.class);

		if (isSuccess(problem, parent.activity)) {
			// The next-step toast appears for every accepted reply, even when no answer key
			// follows.
			ToastUtils.makeText(parent.activity, R.string.next_step,
					Toast.LENGTH_SHORT).show();

			if (problem.data != null && problem.data.answer_key != null) {

				if ("modify_pwd_question".equals(parent.activity.operator)) {
					dialog.dismiss();
					// With lastVerifyCode set and no verifyCode, the next submit in
					// modify_pwd_question mode goes to editSecurityQuestionWithKey.
					parent.activity.lastVerifyCode = problem.data.answer_key;
					parent.view.setText(R.string.modify_password_protection_question);
					parent.activity.sectionView.setVisibility(View.GONE);
					parent.activity.mobileInput.setEnabled(true);
					parent.activity.verifyCodeInput.setEnabled(true);
					parent.activity.identityInput.setEnabled(true);
					parent.activity.mobileInput.setFocusable(true);
					parent.activity.mobileInput.requestFocus();
				} else if ("unbind_email".equals(parent.activity.operator)) {
					
					// The dialog is not dismissed here. UnbindEmailVerifyCallback closes it in its
					// onFinish, so it stays up across both requests.
					StoreApi.unbindByAnswerKey(
							new UnbindEmailVerifyCallback(parent, dialog),
							problem.data.answer_key);
				}

				else if ("reset_pwd".equals(parent.activity.operator)) {
					dialog.dismiss();
					Intent i = new Intent(parent.activity,
							SetPasswordActivity.class);
					i.putExtra("extra_password_method",
							"answer_question");
					i.putExtra("phone",
							parent.activity.safeStateData.member_mobile);
					i.putExtra("answer_question", problem.data.answer_key);
					parent.activity.startActivity(i);
					parent.activity.finish();
				} else {
					// Any other operator, such as check, only closes the loading dialog.
					dialog.dismiss();
				}
			} else {
				dialog.dismiss();
			}

		} else {
			dialog.dismiss();
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		dialog.dismiss();
	}

	@Override
	public final void onStart() {
		super.onStart();
		dialog.show();
	}

}
