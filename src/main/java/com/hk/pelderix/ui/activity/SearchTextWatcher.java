/*
 * Reacts to each edit of the search field: empty text hides the clear button and refreshes the
 * adapter at once with no keyword, while other text shows the button, stores the keyword and
 * schedules showKeyboardTask for 400 ms later.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.hk.pelderix.listener.SimpleTextWatcher;

final class SearchTextWatcher extends SimpleTextWatcher {

    private SearchBaseActivity activity;

    SearchTextWatcher(SearchBaseActivity searchBaseActivity) {
        activity = searchBaseActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String keyword = editable.toString();
        // Cancelling first means the task runs only 400 ms after the last non-empty edit; e.g.
        // three letters typed 100 ms apart post it once.
        activity.handler.removeCallbacks(activity.showKeyboardTask);
        if (TextUtils.isEmpty(keyword)) {
            activity.clearButton.setVisibility(View.GONE);
            activity.adapter.setKeyword(null);
            activity.adapter.refresh();
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.adapter.setKeyword(keyword);
            activity.handler.postDelayed(activity.showKeyboardTask, 400);
        }
    }
}
