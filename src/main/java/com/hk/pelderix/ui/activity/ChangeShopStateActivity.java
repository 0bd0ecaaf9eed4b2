/*
 * Hosts ShopStateFragment in the shared fragment-activity frame, supplying only its title and the
 * fragment instance.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.ShopStateFragment;

/**
 * 营业状态设置
 */
public class ChangeShopStateActivity extends BaseFragmentActivity {

    @Override
    protected final String getTitleText() {
        return getString(R.string.title_shop_state_setting);
    }

    @Override
    protected final BaseFragment createFragment() {
        return new ShopStateFragment();
    }

}
