/*
 * Hosts one ShopNoticeFragment under the title_activity_notice_administration string, and keeps
 * the instance it creates in noticeFragment as well as handing it to the base class.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.ShopNoticeFragment;

public class NoticeAdministrationActivity extends BaseFragmentActivity{

	private ShopNoticeFragment noticeFragment = null;
	
	@Override
	protected final BaseFragment createFragment() {
		noticeFragment = new ShopNoticeFragment();
		return noticeFragment;
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.title_activity_notice_administration);
	}
}
