package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

/**
 * Asks for confirmation before clearing cached data. Only the positive button has a listener here,
 * and that listener does the clearing.
 */
final class ClearCacheClickListener implements View.OnClickListener
{
    final SettingsActivity activity;

    ClearCacheClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        MessageDialog dialog = new MessageDialogBuilder()
                .setShowTitle(false)
                .setMessageRes(2131099764)
                .setPositiveTextRes(2131100093)
                .setNegativeTextRes(2131099767)
                .setPositiveListener(new ClearCacheConfirmListener(this))
                .build();
        dialog.showDialog(activity.getSupportFragmentManager());
    }
}
