/*
 * Saves the QR bitmap held by the SaveQrCodeClickListener that created this listener when the
 * dialog's positive button is pressed, and shows a success notice only if the save reports true.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.CommonUtils;

final class ConfirmSaveListener implements ButtonClickListener
{

    private SaveQrCodeClickListener parent;


    public ConfirmSaveListener(SaveQrCodeClickListener parent)
    {
        this.parent = parent;
    }


    @Override
    public final void onButtonClick(MessageDialog dialog, int whichButton)
    {
        // The file name is the current time in milliseconds plus a fixed suffix, so saves made at
        // different moments get different names.
        if (CommonUtils.saveBitmap(parent.owner.getContext(),
                System.currentTimeMillis() + "_shop_qr_code", parent.bitmap)) {
            CommonUtils.showSaveSuccess();
        }
    }


}
