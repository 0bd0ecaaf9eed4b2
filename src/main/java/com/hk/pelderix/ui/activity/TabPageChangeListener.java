package com.hk.pelderix.ui.activity;

import com.b.a.b.a_2;

final class TabPageChangeListener extends a_2 {
    private TabSwitchActivity activity;

    TabPageChangeListener(TabSwitchActivity activity){
        this.activity=activity;
    }

    /**
     * Position 0 marks the left tab; any other position marks the right one.
     */
    @Override
    public final void a(final int position) {
        activity.setTabSelected(position == 0);
        activity.onTabChanged(position);
    }
}
