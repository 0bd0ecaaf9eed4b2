/*
 * Captures the store picture page as a bitmap and keeps it on the activity. It then opens the
 * share dialog with that bitmap and registers SharePictureCallback to run on completion.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.DialogFactory;

final class SharePictureClickListener implements View.OnClickListener
{
    final StorePicturesActivity activity;

    SharePictureClickListener(StorePicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        activity.snapshot = StorePicturesActivity.captureView(activity.views.contentView);
        loadingDialog.dismiss();

        // The listener lives in a static field of DialogFactory, so it must be set before share is
        // called, and each tap replaces the previous one.
        DialogFactory.shareListener = new SharePictureCallback(this);
        DialogFactory.share(activity, "", "", "", "", activity.snapshot);
    }
}
