/*
 * Opens the password guide screen from settings. The intent's target is set with the activity's
 * base context, and the activity itself starts it.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;

final class PassWordGuideClickListener implements View.OnClickListener
{
    private SettingsActivity activity;

    PassWordGuideClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity.getBaseContext(), PassWordGuideActivity.class);
        activity.startActivity(intent);
    }
}
