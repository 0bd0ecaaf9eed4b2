/*
 * Shows a new GoodsEditFragment in the base fragment activity, titled from the
 * create-or-edit-goods string resource.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.GoodsEditFragment;

public class CreateOrEditGoodsActivity extends BaseFragmentActivity {

    @Override
    protected final String getTitleText() {
        return getString(R.string.title_activity_create_or_edit_goods);
    }

    @Override
    protected final BaseFragment createFragment() {
        return new GoodsEditFragment();
    }
}
