/*
 * Starts the self-pick search for the owning list activity each time its view is clicked.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class SelfPickClickListener implements android.view.View.OnClickListener {

	private SelfPickListActivity activity;

	SelfPickClickListener(SelfPickListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Delegates to SelfPickListActivity.startSearch with the owning activity.
		SelfPickListActivity.startSearch(this.activity);
	}

}
