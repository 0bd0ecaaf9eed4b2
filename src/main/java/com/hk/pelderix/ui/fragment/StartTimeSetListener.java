/*
 * Writes a picked shop opening or closing time as two-digit HH:mm text, e.g. 18 and 0 give
 * "18:00", into the header view and sets changed; only submit reads it.
 */
package com.hk.pelderix.ui.fragment;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    private BusyTimeFragment fragment;

    private TextView textView;

    StartTimeSetListener(BusyTimeFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        fragment.changed = true;
        String text = String.format("%1$02d:%2$02d", hourOfDay, minute);
        textView.setText(text);
    }
}
