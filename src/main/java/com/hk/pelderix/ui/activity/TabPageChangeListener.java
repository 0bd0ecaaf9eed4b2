/*
 * For the position passed to a, highlights the matching tab, where 0 is left and any other value
 * is right, and then forwards the position to the activity's onTabChanged.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.listener.PageSelectedListener;

final class TabPageChangeListener extends PageSelectedListener {
    private TabSwitchActivity activity;

    TabPageChangeListener(TabSwitchActivity activity){
        this.activity=activity;
    }

    @Override
    public final void a(final int position) {
        activity.setTabSelected(position == 0);
        activity.onTabChanged(position);
    }
}
