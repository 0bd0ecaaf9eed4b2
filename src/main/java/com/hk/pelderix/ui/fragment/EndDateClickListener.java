/*
 * Opens a DatePickerDialog set to today and routes the chosen date into the end-date TextView
 * through DatePickerListener; it matches StartDateClickListener apart from the field it gets.
 */
package com.hk.pelderix.ui.fragment;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

final class EndDateClickListener implements View.OnClickListener {
    private DateRangeDialogListener owner;
    private TextView tv_date;
    EndDateClickListener(DateRangeDialogListener owner,TextView tv_end) {
        this.owner = owner;
        tv_date = tv_end;

    }

    @Override
    public final void onClick(View v) {
        // Each click reads a fresh Calendar, so the picker starts at the current day rather than
        // at a date already shown.
        Calendar cl = Calendar.getInstance();
        final int year = cl.get(Calendar.YEAR);
        final int month = cl.get(Calendar.MONTH);
        final int day = cl.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog1 = new DatePickerDialog(owner.owner.getContext(),
                new DatePickerListener(owner.owner, tv_date), year, month, day);
        dialog1.show();
    }
}
