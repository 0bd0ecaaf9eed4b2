package com.hk.pelderix.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.hk.pelderix.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Builds the share and confirm dialogs, and shares through the share SDK.
 */
public final class DialogFactory {
    /**
     * When set, the WeChat button of the share dialog runs it instead of sharing. Cleared when the
     * share dialog closes.
     */
    public static OnCompleteListener shareListener;

    public static void share(Activity activity, SHARE_MEDIA platform, String title, String content, String imageUrl, String targetUrl) {
        share(activity, platform, title, content, new UMImage(activity, imageUrl), targetUrl);
    }

    public static void share(Activity activity, SHARE_MEDIA platform, String title, String content, Bitmap bitmap, String targetUrl) {
        share(activity, platform, title, content, new UMImage(activity, bitmap), targetUrl);
    }

    private static void share(Activity activity, SHARE_MEDIA platform, String title, String content, UMImage image, String targetUrl) {
        new ShareAction(activity).setPlatform(platform).withTitle(title).withText(content)
                .withMedia(image).withTargetUrl(targetUrl).share();
    }

    /**
     * Shows the share dialog: WeChat, WeChat moments and cancel. A bitmap, when given, is shared
     * instead of imageUrl.
     */
    public static void share(Activity activity, String title, String content, String imageUrl, String targetUrl, Bitmap bitmap) {
        Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        dialog.setContentView(R.layout.share_dialog);
        dialog.findViewById(R.id.linearLayout_weixin).setOnClickListener(
                new WeixinShareListener(dialog, bitmap, activity, title, content, imageUrl, targetUrl));
        dialog.findViewById(R.id.linearLayout_ciclefriend).setOnClickListener(
                new WeixinCircleShareListener(bitmap, dialog, activity, title, content, imageUrl, targetUrl));
        dialog.findViewById(R.id.share_cancel).setOnClickListener(new CloseDialogListener(dialog));
        dialog.setOnDismissListener(new ShareDismissListener());
        dialog.show();
    }

    /**
     * Builds, without showing, the confirm dialog of deleting a child account: confirm runs the
     * listener, cancel closes the dialog.
     */
    public static Dialog createConfirmDialog(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.delete_child_account_pop);
        dialog.findViewById(R.id.id_confirm).setOnClickListener(listener);
        dialog.findViewById(R.id.id_cancel).setOnClickListener(new DismissDialogListener2(dialog));
        return dialog;
    }
}
