/*
 * A long press on the settings screen flips the global Logger flag, then logs a message stating
 * the new state under the page name.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.util.Logger;

final class DebugLogToggleListener implements View.OnLongClickListener
{
    private SettingsActivity activity;

    DebugLogToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    // Long press toggles logging on or off
    @Override
    public final boolean onLongClick(View v)
    {
        boolean enable = !Logger.isEnabled();
        Logger.setEnabled(enable);
        Logger.debug(activity.getPageName(), enable ? "已开启log" : "已关闭log");
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
