/*
 * Timer task that, when it fires, dismisses the given dialog, cancels its own timer so it runs
 * only once, and sends an empty message 0 to the fragment's handler, so the follow-up runs on that
 * handler's thread.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.ui.dialog.MessageDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时关闭提示框，并发送消息给 handler
 */
final class DismissDialogTask extends TimerTask {
    private GoodsEditFragment2 fragment;
    private MessageDialog dialog;
    private Timer timer;

    DismissDialogTask(GoodsEditFragment2 fragment, MessageDialog dialog, Timer timer) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.timer = timer;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        timer.cancel();
        fragment.handler.sendEmptyMessage(0);
    }
}
