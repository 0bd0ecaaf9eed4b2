package com.hk.pelderix.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the once-a-minute TIME_TICK broadcast for the OrderDetailRemainTimeView it was built
 * with, while that view is attached.
 */
final class TimeTickReceiver extends BroadcastReceiver {
	private OrderDetailRemainTimeView view;

	TimeTickReceiver(OrderDetailRemainTimeView view) {
		this.view = view;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		Log.d("remaintime", "onReceive " + intent.getAction());
	}
}
