/*
 * Starts ModifyPasswordActivity from the password guide screen on click; no extras are added and
 * the guide screen stays open behind it.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;

final class GuideModifyPasswordClickListener implements
		android.view.View.OnClickListener {

	private PassWordGuideActivity activity;

	GuideModifyPasswordClickListener(PassWordGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		Intent intent = new Intent();
		intent.setClass(activity.getBaseContext(),
				ModifyPasswordActivity.class);
		this.activity.startActivity(intent);

	}

}
