package com.hk.pelderix.util;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.hk.pelderix.listener.SimpleTextWatcher;

/**
 * Cuts the input to maxLength characters with a toast, and shows clearView (when given) only
 * while the input holds non-blank text.
 */
public final class LengthLimitWatcher extends SimpleTextWatcher {
    private Context context;
    private EditText editText;
    private View clearView;
    private int maxLength;
    private int hintRes;

    public LengthLimitWatcher(Context context, EditText editText, View clearView, int maxLength,
            int hintRes) {
        this.context = context;
        this.editText = editText;
        this.clearView = clearView;
        this.maxLength = maxLength;
        this.hintRes = hintRes;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (clearView != null) {
            clearView.setVisibility(TextUtils.isEmpty(editText.getText().toString().trim())
                    ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The setText below fires this method again, but the text is then at the limit, so the cut
     * and the toast run once.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = editText.getText();
        if (editable.length() > maxLength) {
            ToastUtils.makeText(context, context.getString(hintRes), Toast.LENGTH_SHORT).show();
            int selEndIndex = Selection.getSelectionEnd(editable);
            editText.setText(editable.toString().substring(0, maxLength));
            editable = editText.getText();
            if (selEndIndex > editable.length()) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
        }
    }
}
