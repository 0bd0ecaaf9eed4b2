/*
 * Checks for an app update on each tap through a fresh UpdateManager bound to the settings
 * activity, passing false to checkUpdate.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.util.UpdateManager;

final class SettingsCacheClickListener implements View.OnClickListener
{
    private SettingsActivity activity;

    SettingsCacheClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        new UpdateManager(activity).checkUpdate(false);
    }
}
