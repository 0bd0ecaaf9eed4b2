/*
 * Updates the mail section of SafeEmailActivity once the bind-result dialog closes: the state text
 * turns red and reads not activated, and the bind button gets new text.
 */
package com.hk.pelderix.ui.activity;

import android.content.DialogInterface;

import com.hk.pelderix.R;

final class SafeEmailDismissListener implements DialogInterface.OnDismissListener {

	private SafeEmailCallback parent;

	SafeEmailDismissListener(SafeEmailCallback parent) {
		this.parent = parent;
	}

	/**
	 * 发送邮件成功后,在用户点了确定后,修改绑定按钮文字
	 */
	@Override
	public final void onDismiss(DialogInterface dialog) {
		parent.activity.mailStateText.setTextColor(parent.activity
				.getResources().getColor(R.color.red));
		parent.activity.mailStateText.setText(R.string.not_activated);
		parent.activity.bindButton.setText(R.string.epush_string_30009);
	}
}
