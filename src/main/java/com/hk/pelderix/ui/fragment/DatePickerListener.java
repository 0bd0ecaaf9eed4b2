/*
 * Writes a date picked in a DatePickerDialog into one TextView as zero-padded year/month/day text,
 * the pattern DateRangeConfirmListener later parses.
 */
package com.hk.pelderix.ui.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    private TextView tv_date;


    DatePickerListener(OrderTabFragment owner, TextView dateView) {
        tv_date = dateView;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker counts months from zero, hence the +1: year 7, month 2, day 5 becomes
        // 0007/03/05.
        String date = String.format("%1$04d/%2$02d/%3$02d", year, monthOfYear + 1, dayOfMonth);
        tv_date.setText(date);
    }
}
