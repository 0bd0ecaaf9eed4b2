/*
 * Opens the time picker for a busy-time row's end cell, prefilled from its text; the chosen time
 * goes into the row's end_time and the same cell.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.entity.BusyTime;
import com.hk.pelderix.ui.adapter.BusyTimeClickListener;

final class EndTimeListener implements BusyTimeClickListener {
    private BusyTimeFragment fragment;

    EndTimeListener(BusyTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, int position, BusyTime item) {
        fragment.showTimePicker((TextView) view, new EndOrBeginTimeSetListener(fragment, false, item, (TextView) view));
    }
}
