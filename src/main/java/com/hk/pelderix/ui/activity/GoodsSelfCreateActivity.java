package com.hk.pelderix.ui.activity;

import android.os.Bundle;

import com.hk.pelderix.ui.fragment.GoodsCategoryFragment;

/**
 * Two-tab pager over goods category lists 3 and 4. Their rows swipe open to delete, so the pager
 * itself does not page by swipe.
 */
public class GoodsSelfCreateActivity extends TabPagerActivity {

    @Override
    protected GoodsCategoryFragment createFirstPage() {
        return GoodsCategoryFragment.newInstance(3);
    }

    @Override
    protected GoodsCategoryFragment createSecondPage() {
        return GoodsCategoryFragment.newInstance(4);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        holder.viewPager.lockSwipe(true);
    }
}
