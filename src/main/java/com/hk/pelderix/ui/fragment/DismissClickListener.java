package com.hk.pelderix.ui.fragment;

import android.view.View;

/**
 * Header row click of CategoryFragment: selects position -2, the promotion categories.
 */
final class DismissClickListener implements View.OnClickListener {
    private CategoryFragment owner;

    DismissClickListener(CategoryFragment categoryFragment) {
        owner = categoryFragment;
    }

    @Override
    public void onClick(View v) {
        CategoryFragment.selectCategory(owner, -2);
    }
}
