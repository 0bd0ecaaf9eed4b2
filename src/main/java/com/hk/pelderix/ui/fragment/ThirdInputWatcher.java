/*
 * Watches the price input and toggles barcodeIcon: VISIBLE while the trimmed price text is
 * non-empty, GONE when it is empty or only spaces. The other watcher callbacks come from
 * SimpleTextWatcher.
 */
package com.hk.pelderix.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.hk.pelderix.listener.SimpleTextWatcher;

/**
 * 第三个输入框的watcher，控制清除图标的显示
 */
final class ThirdInputWatcher extends SimpleTextWatcher {
    private GoodsEditFragment2 fragment;

    ThirdInputWatcher(GoodsEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(fragment.views.priceInput.getText().toString().trim())) {
            fragment.barcodeIcon.setVisibility(View.GONE);
        } else {
            fragment.barcodeIcon.setVisibility(View.VISIBLE);
        }
    }

}
