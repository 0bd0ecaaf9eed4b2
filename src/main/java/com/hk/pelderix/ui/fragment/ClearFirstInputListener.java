/*
 * Click handler that empties the nameInput field of GoodsEditFragment2 and leaves every other
 * field untouched.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

/**
 * 点击清空输入框
 */
final class ClearFirstInputListener implements View.OnClickListener {
    private GoodsEditFragment2 fragment;

    ClearFirstInputListener(GoodsEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.views.nameInput.getText().clear();
    }
}
