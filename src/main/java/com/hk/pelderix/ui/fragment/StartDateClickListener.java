/*
 * Opens a DatePickerDialog on the current day, and DatePickerListener writes the chosen date into
 * the start-date TextView; EndDateClickListener does the same for the end field.
 */
package com.hk.pelderix.ui.fragment;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

final class StartDateClickListener implements View.OnClickListener {
    private DateRangeDialogListener owner;
    private TextView tv_date;

    StartDateClickListener(DateRangeDialogListener owner, TextView dateView) {
        this.owner = owner;
        tv_date = dateView;
    }

    @Override
    public final void onClick(View v) {
        Calendar cl = Calendar.getInstance();
        final int year = cl.get(Calendar.YEAR);
        final int month = cl.get(Calendar.MONTH);
        final int day = cl.get(Calendar.DAY_OF_MONTH);
        // The picker's context is the OrderTabFragment reached through the dialog listener's owner
        // field.
        DatePickerDialog dialog = new DatePickerDialog(owner.owner.getContext(),
                new DatePickerListener(owner.owner, tv_date), year, month, day);
        dialog.show();
    }
}
