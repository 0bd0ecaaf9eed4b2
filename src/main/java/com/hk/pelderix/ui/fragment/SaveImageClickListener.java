/*
 * Saves the QR bitmap to storage straight away, with no confirmation, when the dialog's save-image
 * row is tapped, and shows a short saved toast only when saveBitmap returns true.
 */
package com.hk.pelderix.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

final class SaveImageClickListener implements View.OnClickListener
{

    private SalesFragment owner;
    private Bitmap                    bitmap;


    SaveImageClickListener(SalesFragment ownerTab, Bitmap bitmap)
    {
        this.owner = ownerTab;
        this.bitmap = bitmap;
    }


    @Override
    public final void onClick(View v)
    {
        // Each save is named by the current time in milliseconds, so repeated taps create separate
        // files and never overwrite an earlier one.
        if (CommonUtils.saveBitmap(owner.getContext(), System.currentTimeMillis() + "_shop_qr_code", bitmap)) {
            ToastUtils.makeText(owner.getContext(), owner.getString(R.string.shop_qr_code_saved), Toast.LENGTH_SHORT).show();
        }
    }


}
