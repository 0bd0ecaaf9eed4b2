/*
 * Shares the prepared text, the QR bitmap as the image and the store's share URL to the WeChat
 * moments target through DialogFactory.share.
 */
package com.hk.pelderix.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.hk.pelderix.util.DialogFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

final class ShareClickListener implements View.OnClickListener
{

    private SalesFragment owner;
    private String                    content;
    private Bitmap logo;


    ShareClickListener(SalesFragment ownerTab, String shareContent, Bitmap logo)
    {
        owner = ownerTab;
        content = shareContent;
        this.logo = logo;
    }


    @Override
    public final void onClick(View v)
    {
        // The URL is read from centerData when the user taps, not when the listener is created, so
        // it follows the latest data load; the empty string is passed as the title argument.
        DialogFactory.share(owner.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, content, "", logo, owner.centerData.data.store_share_url);
    }


}
