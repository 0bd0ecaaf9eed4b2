/*
 * Starts sending feedback. Non-empty text from contentInput opens a LoadingDialog and runs a
 * FeedBackImageTask on activity.selectedImages; empty text only shows a hint toast.
 */
package com.hk.pelderix.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.ToastUtils;

/**
 * 
 * 提交反馈点击监听
 * 
 */
final class FeedBackClickListener implements OnClickListener {

    /**
     * Package-visible so the task's response handler can reach the activity through
     * task.listener.activity.
     */
    final FeedBackActivity activity;

    FeedBackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String content = activity.contentInput.getText().toString();
        if (TextUtils.isEmpty(content) == true) {
            ToastUtils.makeText(activity, R.string.hint_input_suggestions, Toast.LENGTH_SHORT)
                    .show();
        } else {
            LoadingDialog dialog = new LoadingDialog(activity);
            dialog.show();

            // The listener itself is handed over so the task, and later its response handler, can
            // reach the activity.
            FeedBackImageTask task = new FeedBackImageTask(this, dialog, content);
            task.execute(activity.selectedImages);
        }
    }

}
