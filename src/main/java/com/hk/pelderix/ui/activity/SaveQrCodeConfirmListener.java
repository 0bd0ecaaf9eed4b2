/*
 * Positive button of the share prompt. It saves the captured store picture under a timestamped
 * name and reports success.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.CommonUtils;

final class SaveQrCodeConfirmListener implements ButtonClickListener
{
    private SharePictureCallback owner;

    SaveQrCodeConfirmListener(SharePictureCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, int which)
    {
        // Reaches the activity through SharePictureCallback and its click listener. The name is
        // the current time in milliseconds plus a fixed suffix. A null snapshot or a failed save
        // shows nothing, and the dialog is not dismissed here.
        if (owner.owner.activity.snapshot != null && CommonUtils.saveBitmap(owner.owner.activity, System.currentTimeMillis() + "_shop_picture_qr_code", owner.owner.activity.snapshot))
        {
            CommonUtils.showSaveSuccess();
        }
    }
}
