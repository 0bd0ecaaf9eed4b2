/*
 * Opens CheckPhoneActivity from the password guide screen when the view is clicked, adding no
 * extras and leaving the guide screen open.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;

final class GuideCheckPhoneClickListener implements View.OnClickListener {

	private PassWordGuideActivity activity;

	GuideCheckPhoneClickListener(PassWordGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		Intent intent = new Intent();
		intent.setClass(activity.getBaseContext(), CheckPhoneActivity.class);
		this.activity.startActivity(intent);
	}

}
