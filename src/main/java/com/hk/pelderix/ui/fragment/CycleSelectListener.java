/*
 * Shows a single-choice dialog for a busy-time row's cycle, offering everyday or today, with
 * CycleChoiceListener applying the pick.
 */
package com.hk.pelderix.ui.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.BusyTime;
import com.hk.pelderix.ui.adapter.BusyTimeClickListener;

final class CycleSelectListener implements BusyTimeClickListener {
    private BusyTimeFragment fragment;

    CycleSelectListener(BusyTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(final View view, int position, final BusyTime item) {
        String everyDay = fragment.getString(R.string.everyday);
        String today = fragment.getString(R.string.today);
        final String[] options = {everyDay, today};
        // These codes are what submit sends as the cycle part.
        final String[] results = {"everyday", "today"};
        // Preselects today only when the cycle equals "today"; everyday, null or any other value
        // preselects everyday, and equals on the literal cannot throw on null.
        int checked = results[1].equals(item.cycle) ? 1 : 0;
        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity())
                .setSingleChoiceItems(options, checked, new CycleChoiceListener(fragment, item, results, (TextView) view, options))
                .create();
        dialog.show();
    }
}
