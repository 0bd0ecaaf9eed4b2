/*
 * Reformats the changed field and shows the fragment's container only when the phone field holds a
 * non-zero number.
 */
package com.hk.pelderix.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

final class ShopNoticeTextWatcher extends SimpleTextWatcher {

    private ShopNoticeFragment owner;

    ShopNoticeTextWatcher(ShopNoticeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CommonUtils.formatPriceInput(s);

        // 有收费的情况才显示
        String phone = owner.views.phoneEdit.getText().toString();
        // An empty field or a lone dot counts as 0 so that parseFloat gets a number; for example,
        // "." hides the container and "2" shows it.
        if (TextUtils.isEmpty(phone) || (phone.length() == 1 && phone.equals("."))) {
            phone = "0";
        }
        owner.views.container.setVisibility(Float.parseFloat(phone) == 0 ? View.GONE : View.VISIBLE);
    }

}
