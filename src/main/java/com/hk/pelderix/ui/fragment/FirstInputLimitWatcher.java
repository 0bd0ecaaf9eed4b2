/*
 * Watches the goods name input. onTextChanged enforces a 20-character limit by cutting the text
 * and restoring the cursor. afterTextChanged shows leftPanelIcon only while the trimmed name is
 * non-empty.
 */
package com.hk.pelderix.ui.fragment;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.ToastUtils;

/**
 * 监听第一个输入框的输入，最多20个字符
 */
final class FirstInputLimitWatcher extends SimpleTextWatcher {
    private GoodsEditFragment2 fragment;

    FirstInputLimitWatcher(GoodsEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The text is trimmed, so a name made only of spaces counts as empty and hides the icon.
        if (TextUtils.isEmpty(fragment.views.nameInput.getText().toString().trim())) {
            fragment.leftPanelIcon.setVisibility(View.GONE);
        } else {
            fragment.leftPanelIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = fragment.views.nameInput.getText();

        // 判断是否大于20个字符
        if (fragment.views.nameInput.getText().length() > 20) {

            // 提示字数，最多可输入20个字
            ToastUtils.makeText(fragment.getActivity(), fragment.getString(R.string.input_at_most_20_chars), Toast.LENGTH_SHORT).show();

            // 截取字符
            int selEndIndex = Selection.getSelectionEnd(editable);
            // Example: pasting 25 characters with the cursor at 25 keeps the first 20 characters,
            // and the cursor is clamped from 25 to 20.
            String str = editable.toString();
            String newStr = str.substring(0, 20);
            // setText fires this watcher again, but the length is now 20, so the check fails and
            // the recursion stops.
            fragment.views.nameInput.setText(newStr);
            // setText replaces the Editable, so it is fetched again before the cursor is placed.
            editable = fragment.views.nameInput.getText();

            // 新字符串的长度
            int newLen = editable.length();

            // 旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }

            // 设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);

        }
    }
}
