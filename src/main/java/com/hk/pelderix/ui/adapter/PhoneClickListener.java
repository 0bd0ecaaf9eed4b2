/*
 * When the row's call view is clicked, dials the phone number captured at bind time through the
 * owning SelfPickAdapter's activity.
 */
package com.hk.pelderix.ui.adapter;

import android.view.View;

import com.hk.pelderix.util.CommonUtils;

final class PhoneClickListener implements View.OnClickListener {
	private SelfPickAdapter owner;
	private String phone;
	PhoneClickListener(SelfPickAdapter owner,String phone){
		this.owner=owner;
		this.phone=phone;
	}
	@Override
	public final void onClick(final View v) {
		CommonUtils.callPhone(owner.activity,phone);
	}
}
