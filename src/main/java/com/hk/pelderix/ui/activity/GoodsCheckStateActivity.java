/*
 * Two-tab screen laid out by activity_goods_check_state, with GoodsPageFragment as the first page
 * and SellingGoodsTabFragment as the second. findViews and setupTabs only call the base
 * implementations.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.GoodsPageFragment;
import com.hk.pelderix.ui.fragment.SellingGoodsTabFragment;

public class GoodsCheckStateActivity extends TabSwitchActivity {


    @Override
    protected final void initLayout() {
        setContentView(R.layout.activity_goods_check_state);
    }

    @Override
    protected final void findViews() {
        super.findViews();
    }

    @Override
    protected final void setupTabs() {
        super.setupTabs();
    }

    @Override
    protected final BaseFragment createFirstPage() {
        return new GoodsPageFragment();
    }

    @Override
    protected final BaseFragment createSecondPage() {
        return new SellingGoodsTabFragment();
    }
}
