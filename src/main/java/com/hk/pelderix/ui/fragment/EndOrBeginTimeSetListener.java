/*
 * Writes a picked time into one busy-time row, into begin_time when isBegin is true and end_time
 * otherwise, and shows it in the row's cell.
 */
package com.hk.pelderix.ui.fragment;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.hk.pelderix.entity.BusyTime;

final class EndOrBeginTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    private BusyTimeFragment fragment;
    private boolean isBegin;
    private BusyTime item;
    private TextView textView;

    EndOrBeginTimeSetListener(BusyTimeFragment fragment, boolean isBegin, BusyTime item, TextView textView) {
        this.fragment = fragment;
        this.isBegin = isBegin;
        this.item = item;
        this.textView = textView;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        fragment.changed = true;
        // Two-digit 24-hour text, e.g. 9 and 5 give "09:05", the form submit joins into the busy
        // string.
        String text = String.format("%1$02d:%2$02d", hourOfDay, minute);
        if (isBegin) {
            item.begin_time = text;
        } else {
            item.end_time = text;
        }
        textView.setText(text);
    }
}
