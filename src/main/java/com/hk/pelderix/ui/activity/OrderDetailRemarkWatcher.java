/*
 * Tracks the free-text reason on the order detail screen. Any non-blank input selects tab 0, input
 * is cut to 30 characters with a short toast, and after each change the trimmed text becomes the
 * screen's paymentCode.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.ToastUtils;

final class OrderDetailRemarkWatcher extends SimpleTextWatcher {
    private OrderDetailActivity activity;

    OrderDetailRemarkWatcher(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        this.activity.paymentCode = this.activity.inputField.getText().toString().trim();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Editable text;
        int selectionEnd;
        super.onTextChanged(charSequence, i, i2, i3);
        if (!TextUtils.isEmpty(this.activity.inputField.getText().toString().trim())) {
            this.activity.selectReasonTab(0);
        }
        text = this.activity.inputField.getText();
        // Limit the input to 30 characters and keep the cursor in range
        if (text.toString().length() > 30) {
            ToastUtils.makeText(this.activity, this.activity.getString(R.string.reason_too_long), Toast.LENGTH_SHORT).show();
            selectionEnd = Selection.getSelectionEnd(text);
            String substring = text.toString().substring(0, 30);
            this.activity.inputField.setText(substring);
            text = this.activity.inputField.getText();
            if (selectionEnd > text.length()) {
                selectionEnd = text.length();
            }
            Selection.setSelection(text, selectionEnd);
        }
    }
}
