/*
 * Screen titled "shop open time change" that hosts a BusyTimeFragment.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.BusyTimeFragment;

public class ShopOpenTimeChangeActivity extends BaseFragmentActivity {

    /**
     * Set in createFragment to the same object that is returned to the base class.
     */
    private BusyTimeFragment openTimeFragment = null;

    @Override
    protected final String getTitleText() {
        return getString(R.string.shop_open_time_change);
    }

    @Override
    protected final BaseFragment createFragment() {
        openTimeFragment = new BusyTimeFragment();
        return openTimeFragment;
    }
}
