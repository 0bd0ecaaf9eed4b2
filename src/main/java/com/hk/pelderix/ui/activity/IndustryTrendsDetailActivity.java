/*
 * Hosts a SchoolNewsDetailFragment under the industry trends title and switches the window to a
 * translucent pixel format.
 */
package com.hk.pelderix.ui.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.SchoolNewsDetailFragment;

public class IndustryTrendsDetailActivity extends BaseFragmentActivity {

	@Override
	protected String getTitleText() {
		return getApplicationContext().getString(R.string.title_industry_trends);
	}

	@Override
	protected BaseFragment createFragment() {
		return new SchoolNewsDetailFragment();
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// PixelFormat.TRANSLUCENT gives this window's surface an alpha channel in place of the
		// default opaque format.
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
	}

}
