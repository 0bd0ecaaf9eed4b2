/*
 * Shows a password guide screen with two option rows. The first row gets
 * GuideModifyPasswordClickListener and the second gets GuideCheckPhoneClickListener, each built
 * with this activity. setContentView runs before the findViewById lookups so the views exist when
 * they are fetched.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;

public class PassWordGuideActivity extends BaseActivity2{
	
	private TextView titleText;
	private LinearLayout firstOptionLayout;
	private LinearLayout secondOptionLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_guide_layout);
		
		titleText = (TextView)findViewById(R.id.topbar_title);
		firstOptionLayout = (LinearLayout) findViewById(R.id.option_one);
		secondOptionLayout = (LinearLayout) findViewById(R.id.option_two);
		
		titleText.setText(getString(R.string.title_password_guide));
		firstOptionLayout.setOnClickListener(new GuideModifyPasswordClickListener(this));
		secondOptionLayout.setOnClickListener(new GuideCheckPhoneClickListener(this));
	}
}
