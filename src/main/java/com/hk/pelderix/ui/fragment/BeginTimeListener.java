/*
 * Opens the time picker for a busy-time row's begin cell, prefilled from the cell's text; the
 * chosen time is written into the row's begin_time and shown in that cell.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.entity.BusyTime;
import com.hk.pelderix.ui.adapter.BusyTimeClickListener;

final class BeginTimeListener implements BusyTimeClickListener {
    private BusyTimeFragment fragment;

    BeginTimeListener(BusyTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, int position, BusyTime item) {
        fragment.showTimePicker((TextView) view, new EndOrBeginTimeSetListener(fragment, true, item, (TextView) view));
    }
}
