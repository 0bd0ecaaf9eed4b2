/*
 * Tab screen with two CouponListFragment pages: the default mode first, kept in couponFragment,
 * and the all mode second. After the base sets up the tabs, the coupon button gets a
 * CouponControlClickListener and is made non-clickable. setButtonClickable lets other code turn it
 * on again.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.CouponListFragment;

public class CouponControlActivity extends TabSwitchActivity {

    private View couponButton;

    CouponListFragment couponFragment;

    public final void setButtonClickable(boolean clickable) {
        couponButton.setClickable(clickable);
    }

    @Override
    protected final void initLayout() {
        setContentView(R.layout.activity_coupon_mange);
    }

    @Override
    protected final void setupTabs() {
        super.setupTabs();
        couponButton = findViewCompat(R.id.couponButton);
        couponButton.setOnClickListener(new CouponControlClickListener(this));
        // The button starts out unclickable and stays that way until setButtonClickable(true) is
        // called.
        setButtonClickable(false);
    }

    @Override
    protected final BaseFragment createFirstPage() {
        couponFragment = CouponListFragment.newInstance(CouponListFragment.defaultMode);
        return couponFragment;
    }

    @Override
    protected final BaseFragment createSecondPage() {
        return CouponListFragment.newInstance(CouponListFragment.modeAll);
    }
}
