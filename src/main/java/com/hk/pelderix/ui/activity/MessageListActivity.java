/*
 * Hosts a SystemMsgFragment under the system informations title, using the base single-fragment
 * activity.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.SystemMsgFragment;

public class MessageListActivity extends BaseFragmentActivity {
	@Override
	protected String getTitleText() {
		return getString(R.string.system_informations);
	}

	@Override
	protected BaseFragment createFragment() {
		return new SystemMsgFragment();
	}
}
