/*
 * Handles a tap in the single-choice time dialog that CouponChargeFragment builds: the picked item
 * becomes the TextView's text.
 */
package com.hk.pelderix.ui.fragment;

import android.content.DialogInterface;
import android.widget.TextView;

final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    private TextView textView;
    private String[] items;

    ChoiceDialogClickListener(CouponChargeFragment couponChargeFragment, TextView textView, String[] items) {
        this.textView = textView;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes the same array the dialog was built from, then closes the dialog.
        textView.setText(items[which]);
        dialog.dismiss();
    }
}
