/*
 * Hosts ChangeStorePhoneFragment in the shared fragment-activity frame, supplying only its title
 * and the fragment instance.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.ChangeStorePhoneFragment;

/**
 * 修改店铺电话
 */
public class ChangeStorePhoneActivity extends BaseFragmentActivity {

    @Override
    protected final String getTitleText() {
        return getString(R.string.title_activity_shop_shop_phone);
    }

    @Override
    protected final BaseFragment createFragment() {
        return new ChangeStorePhoneFragment();
    }

}
