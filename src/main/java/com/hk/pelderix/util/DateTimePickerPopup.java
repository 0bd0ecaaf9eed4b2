/*
 * Shows a dialog with a date picker and a 24-hour time picker, starts them from the text given to
 * the constructor, and keeps dateText in step with both pickers through the two change callbacks.
 * show must run before either callback, because the callbacks read the pickers and only show sets
 * them. OK passes this popup and the TextView to DateFormatListener; cancel just closes the
 * dialog.
 */
package com.hk.pelderix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.hk.pelderix.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date and time picker dialog for a time TextView. It starts from the view's "yyyy/MM/dd HH:mm"
 * text (now when that does not parse); OK writes the picked time back through DateFormatListener.
 */
public final class DateTimePickerPopup implements DatePicker.OnDateChangedListener,
        TimePicker.OnTimeChangedListener {
    private Activity activity;
    private DatePicker datePicker;
    private TimePicker timePicker;
    /**
     * The picked time in the "yyyy年MM月dd日 HH:mm" form.
     */
    String dateText;

    public DateTimePickerPopup(Activity activity, String initText) {
        this.activity = activity;
        this.dateText = initText;
    }

    public void show(TextView textView) {
        View view = LayoutInflater.from(activity).inflate(R.layout.common_datetime, null);
        datePicker = (DatePicker) view.findViewById(R.id.datepicker);
        timePicker = (TimePicker) view.findViewById(R.id.timepicker);
        Calendar calendar = Calendar.getInstance();
        try {
            // Text that is not in this slash-and-colon shape, or is null, throws here and leaves
            // the calendar at the current time.
            calendar.setTime(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(dateText));
        } catch (Exception e) {
            // Unparsable text starts the pickers at now.
        }
        // Calendar.MONTH counts from 0, as DatePicker does, so the month is passed on unchanged.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
        // In the 24-hour view, HOUR_OF_DAY values 0 to 23 are used as they are.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        // The listener is attached after the hour and minute are set, so those setters do not call
        // it.
        timePicker.setOnTimeChangedListener(this);
        // Fills dateText from the start values, so OK writes a formatted time even when the user
        // changes nothing.
        onDateChanged(datePicker, 0, 0, 0);
        new AlertDialog.Builder(activity).setView(view)
                .setPositiveButton(R.string.btn_ok, new DateFormatListener(this, textView))
                .setNegativeButton(R.string.btn_cancel, null).show();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Reads both pickers instead of the arguments, so one method serves both callbacks; the
        // seconds stay those of now, and the format drops them.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        dateText = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(calendar.getTime());
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // The zeros are ignored, because onDateChanged reads the pickers.
        onDateChanged(datePicker, 0, 0, 0);
    }
}
