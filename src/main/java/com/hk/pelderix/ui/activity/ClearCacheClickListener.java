/*
 * Opens a title-less confirmation dialog when the cache-clear control is tapped. Its positive
 * button hands off to ClearCacheConfirmListener, which reaches back through this listener's
 * activity field to wipe the caches and refresh the size label.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

final class ClearCacheClickListener implements View.OnClickListener
{
    /**
     * Package-visible so ClearCacheConfirmListener can reach the settings activity through its
     * owner reference.
     */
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
                .setMessageRes(R.string.cache_clear)
                .setPositiveTextRes(R.string.ok)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveListener(new ClearCacheConfirmListener(this))
                .build();
        dialog.showDialog(activity.getSupportFragmentManager());
    }
}
