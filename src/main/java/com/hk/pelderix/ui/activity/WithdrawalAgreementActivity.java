/*
 * Agreement screen that shows a WebPageFragment under the title from EXTRA_TITLE; the base class
 * passes all the intent extras on as the fragment's arguments.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.WebPageFragment;

/**
 * 提现协议界面
 */
public class WithdrawalAgreementActivity extends BaseFragmentActivity {
    @Override
    protected final String getTitleText() {
        return getIntent().getStringExtra("EXTRA_TITLE");
    }

    @Override
    protected final BaseFragment createFragment() {
        return WebPageFragment.newInstance();
    }
}
