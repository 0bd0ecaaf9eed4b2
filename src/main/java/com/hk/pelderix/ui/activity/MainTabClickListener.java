/*
 * Switches the main screen to the page whose index is stored as an Integer tag on the clicked tab.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;

final class MainTabClickListener implements View.OnClickListener {
    private MainActivity activity;

    MainTabClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = (Integer) view.getTag(R.id.tag_index);
        activity.showPage(index, null);
        // The activity's current index is checked after showPage. Only page 2 resets the badge
        // count to 0 and refreshes the order badge.
        if (activity.currentIndex == 2) {
            CommonUtils.setBadgeCount(activity, 0);
            activity.updateOrderBadge();
        }
    }
}
