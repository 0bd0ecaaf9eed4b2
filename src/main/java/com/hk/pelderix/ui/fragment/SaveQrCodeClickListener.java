/*
 * Opens a confirmation dialog for saving the QR bitmap; the actual save happens only if the user
 * confirms, through a ConfirmSaveListener that reads this object's fields.
 */
package com.hk.pelderix.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

final class SaveQrCodeClickListener implements View.OnClickListener
{

    /**
     * Package-private so ConfirmSaveListener can reach the owner's context and the bitmap without
     * holding its own copies.
     */
    final SalesFragment owner;
    final Bitmap                      bitmap;


    SaveQrCodeClickListener(SalesFragment ownerTab, Bitmap bitmap)
    {
        this.owner = ownerTab;
        this.bitmap = bitmap;
    }


    @Override
    public final void onClick(View v)
    {
        new MessageDialogBuilder()
                .setMessageRes(R.string.save_qr_code_confirm)
                .setShowTitle(false)
                .setNegativeTextRes(R.string.close)
                .setPositiveListener(new ConfirmSaveListener(this))
                .build()
                .show(owner.getChildFragmentManager(), owner.getLogTag());
    }


}
