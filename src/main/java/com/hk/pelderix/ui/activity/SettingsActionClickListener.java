/*
 * Starts logout from settings by handing the activity to SettingsActivity's static logout helper.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class SettingsActionClickListener implements View.OnClickListener
{
    private SettingsActivity activity;

    SettingsActionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        SettingsActivity.logout(activity);
    }
}
