package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.GoodsTabsFragment;

public class GoodsInventoryActivity extends BaseFragmentActivity {

    private GoodsTabsFragment views;

    /**
     * The fragment is built once with the activity, so createFragment returns the same instance on
     * every call.
     */
    public GoodsInventoryActivity() {
        views = new GoodsTabsFragment();
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.title_goods_in_stock);
    }

    @Override
    protected final BaseFragment createFragment() {
        return views;
    }
}
