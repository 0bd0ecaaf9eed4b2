package com.hk.pelderix.ui.fragment;

import android.view.View;

/**
 * Click handler that closes the CategoryFragment it was built with, always passing -2.
 */
final class DismissClickListener implements View.OnClickListener {
    private CategoryFragment owner;

    DismissClickListener(CategoryFragment categoryFragment) {
        owner = categoryFragment;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss(-2);
    }
}
