/*
 * Shows a new CategoryListFragment in the base fragment activity, titled from the
 * choose-goods-category string resource.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.CategoryListFragment;

public class ChooseGoodsCategoryActivity extends BaseFragmentActivity {

    @Override
    protected final String getTitleText() {
        return getString(R.string.title_activity_choose_goods_category);
    }

    @Override
    protected final BaseFragment createFragment() {
        return new CategoryListFragment();
    }
}
