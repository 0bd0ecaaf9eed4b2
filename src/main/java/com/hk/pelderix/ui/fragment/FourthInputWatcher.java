/*
 * Text watcher for the storage input. It shows storageIcon while the field holds non-blank text
 * and hides it with GONE when the text is empty or only spaces. The other watcher callbacks keep
 * SimpleTextWatcher's behaviour.
 */
package com.hk.pelderix.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.hk.pelderix.listener.SimpleTextWatcher;

/**
 * 第四个输入框的watcher，控制清除图标的显示
 */
final class FourthInputWatcher extends SimpleTextWatcher {
    private GoodsEditFragment2 fragment;

    FourthInputWatcher(GoodsEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(fragment.views.storageInput.getText().toString().trim())) {
            fragment.storageIcon.setVisibility(View.GONE);
        } else {
            fragment.storageIcon.setVisibility(View.VISIBLE);
        }
    }

}
