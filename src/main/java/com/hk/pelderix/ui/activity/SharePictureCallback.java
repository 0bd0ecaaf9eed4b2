/*
 * Runs when the share step reports completion. It asks, in a title-less dialog, whether to save
 * the picture, and its positive button goes to SaveQrCodeConfirmListener, which reaches the
 * snapshot through owner.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.OnCompleteListener;

final class SharePictureCallback implements OnCompleteListener
{
    /**
     * Package-visible so SaveQrCodeConfirmListener can read the activity's snapshot through it.
     */
    final SharePictureClickListener owner;

    SharePictureCallback(SharePictureClickListener onShareCallback) {
        owner = onShareCallback;
    }

    @Override
    public final void onComplete()
    {
        MessageDialog dialog = new MessageDialogBuilder()
                .setMessageRes(R.string.save_qrcode_wx_friend)
                .setShowTitle(false)
                .setPositiveTextRes(R.string.save_and_open_wx)
                .setPositiveListener(new SaveQrCodeConfirmListener(this))
                .build();
        // The activity's page name serves as the fragment tag.
        dialog.show(owner.activity.getSupportFragmentManager(), owner.activity.getPageName());
    }
}
