/*
 * Loads the shop notice into the notice fragment. onResponse copies the notice text, the five key
 * fields and the two image URLs from a successful reply into the fragment's fields. Those fields
 * are also the baseline the submit button compares against. onComplete then fills the edit fields,
 * moves each cursor to the end and loads the images. A failed reply, or one without data, leaves
 * those fields unchanged, so onComplete shows their earlier values.
 */
package com.hk.pelderix.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Shopnotice;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

final class ShopNoticeCallback extends ApiCallback {

    private ShopNoticeFragment owner;

    ShopNoticeCallback(ShopNoticeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(int i, Header[] headers, byte[] bytes) {
        super.onResponse(i, headers, bytes);
        Shopnotice shopnotice = JsonParser.getInstance().parse(bytes, Shopnotice.class);
        if (isSuccess(shopnotice, owner.getActivity())) {
            if (shopnotice.data != null) {
                // Each key field maps to one edit box in onComplete: key_one to phone, key_two to
                // address, key_three to remark, key_four to price and key_five to count.
                owner.keyOne = shopnotice.data.key_one;
                owner.keyTwo = shopnotice.data.key_two;
                owner.keyThree = shopnotice.data.key_three;
                owner.keyFour = shopnotice.data.key_four;
                owner.keyFive = shopnotice.data.key_five;
                owner.noticeContent = shopnotice.data.notice_content;
                owner.logoUrl = shopnotice.data.store_logo;
                owner.advUrl = shopnotice.data.store_adv;
            }
        }
    }

    @Override
    public final void onComplete() {
        super.onComplete();
        // An empty notice shows the hint string in the title field.
        if (TextUtils.isEmpty(owner.noticeContent)) {
            owner.views.titleEdit.setText(owner.noticeContent);
            owner.views.titleEdit.setHint(owner.getResources().getString(R.string.hint_shop_notice_title));
        } else {
            owner.views.titleEdit.setText(owner.noticeContent);
        }
        owner.views.phoneEdit.setText(owner.keyOne);
        owner.views.addressEdit.setText(owner.keyTwo);
        owner.views.remarkEdit.setText(owner.keyThree);
        owner.views.priceEdit.setText(owner.keyFour);
        owner.views.countEdit.setText(owner.keyFive);

        // 保持位置
        String str = owner.views.titleEdit.getText().toString();
        // Cursors go to the end so typing continues after the loaded text.
        owner.views.titleEdit.setSelection(str.length());
        owner.views.phoneEdit.setSelection(owner.views.phoneEdit.getText().length());
        owner.views.addressEdit.setSelection(owner.views.addressEdit.getText().length());
        owner.views.remarkEdit.setSelection(owner.views.remarkEdit.getText().length());
        owner.views.priceEdit.setSelection(owner.views.priceEdit.getText().length());
        owner.views.countEdit.setSelection(owner.views.countEdit.getText().length());

        // 展示图片
        CommonUtils.loadImage(owner.views.thumbnail, owner.logoUrl, R.drawable.default_image);
        // The advertising view is hidden when no URL came back, while the logo view falls back to
        // the default image.
        if (!TextUtils.isEmpty(owner.advUrl)) {
            CommonUtils.loadImage(owner.views.arrowIcon, owner.advUrl, R.drawable.default_image);
            owner.views.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            owner.views.arrowIcon.setVisibility(View.GONE);
        }
    }

}
