package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.OnCompleteListener;

/**
 * When sharing completes, this offers to save the captured picture. Only the positive button
 * saves, using the snapshot taken at click time.
 */
final class SharePictureCallback implements OnCompleteListener
{
    final SharePictureClickListener owner;

    SharePictureCallback(SharePictureClickListener onShareCallback) {
        owner = onShareCallback;
    }

    @Override
    public final void onComplete()
    {
        MessageDialog dialog = new MessageDialogBuilder()
                .setMessageRes(2131100248)
                .setShowTitle(false)
                .setPositiveTextRes(2131100244)
                .setPositiveListener(new SaveQrCodeConfirmListener(this))
                .build();
        dialog.show(owner.activity.getSupportFragmentManager(), owner.activity.getPageName());
    }
}
