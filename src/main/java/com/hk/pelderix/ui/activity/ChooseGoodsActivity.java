/*
 * Hosts a CouponScopeFragment as the single fragment of the base fragment activity, with a title
 * and a right-hand button labelled from string resources. The fragment is kept in a
 * package-visible field. Once creation has finished, the action button gets a
 * ChooseGoodsClickListener bound to this activity.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.CouponScopeFragment;

public class ChooseGoodsActivity extends BaseFragmentActivity {

    CouponScopeFragment goodsFragment;

    @Override
    protected final String getTitleText() {
        return getApplicationContext().getString(R.string.title_activity_choose_goods);
    }

    @Override
    protected final BaseFragment createFragment() {
        // The created fragment is stored before it is returned, so the field and the hosted
        // fragment are the same object.
        goodsFragment = CouponScopeFragment.newInstance();
        return goodsFragment;
    }

    @Override
    protected final boolean hasRightButton() {
        return true;
    }

    @Override
    protected final String getRightButtonText() {
        return getApplicationContext().getString(R.string.title_choose_all);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onCreate has finished, so the action button found there is set.
        super.onPostCreate(savedInstanceState);
        actionButton.setOnClickListener(new ChooseGoodsClickListener(this));
    }
}
