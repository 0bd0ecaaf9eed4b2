/*
 * Applies a choice from the cycle dialog: options holds the labels shown and results the codes
 * stored, index for index, so tapping entry 1 sets the row's cycle to results[1] and the cell to
 * options[1].
 */
package com.hk.pelderix.ui.fragment;

import android.content.DialogInterface;
import android.widget.TextView;

import com.hk.pelderix.entity.BusyTime;

final class CycleChoiceListener implements DialogInterface.OnClickListener {
    private BusyTimeFragment fragment;
    private String[] results;
    private TextView textView;
    private BusyTime item;
    private String[] options;

    CycleChoiceListener(BusyTimeFragment fragment, BusyTime item, String[] results, TextView textView, String[] options) {
        this.fragment = fragment;
        this.item = item;
        this.results = results;
        this.textView = textView;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.changed = true;
        item.cycle = results[which];
        textView.setText(options[which]);
        // Dismissing here makes one tap both choose and close.
        dialog.dismiss();
    }
}
