/*
 * Editor-action listener for SearchBaseActivity's search field. The IME send action, or an Enter
 * key event, runs the activity's showKeyboardTask, but only when the field holds text.
 */
package com.hk.pelderix.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 模仿搜索，如果内容不为空
 * 回车之后也会执行搜索
 */
final class EditorSubmitListener implements TextView.OnEditorActionListener {

    private SearchBaseActivity activity;

    EditorSubmitListener(SearchBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME actions can arrive with a null KeyEvent, so the event is checked before reading its
        // key code.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (!TextUtils.isEmpty(v.getText())) {
                activity.showKeyboardTask.run();
            }
            // The action is consumed even when the text is empty, so an empty Enter does nothing
            // else.
            return true;
        }
        return false;
    }
}
