/*
 * Sets up the down-shelf tab: its content is a new DownGoodsListFragment, its title is the
 * down-shelf string, its goods state is "down", and its goods type is -1. These values are
 * returned to BaseGoodsTabFragment.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;
import com.hk.pelderix.ui.fragment.base.BaseGoodsTabFragment;

public final class DownGoodsTabFragment extends BaseGoodsTabFragment {

    public static DownGoodsTabFragment newInstance() {
        return new DownGoodsTabFragment();
    }

    @Override
    protected final BaseGoodsFragment createContentFragment() {
        return new DownGoodsListFragment();
    }

    @Override
    protected final String getTitle() {
        return getString(R.string.title_down_shelf);
    }

    @Override
    protected final String getGoodsState() {
        return "down";
    }

    @Override
    protected final int getGoodsType() {
        return -1;
    }
}
