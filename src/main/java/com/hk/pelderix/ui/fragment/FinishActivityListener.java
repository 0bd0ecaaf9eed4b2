/*
 * Dialog button handler that, for any index, dismisses the dialog and then finishes the activity
 * hosting GoodsEditFragment2, closing the whole screen rather than just the dialog.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

/**
 * 结束activity.
 */
final class FinishActivityListener implements ButtonClickListener {
    private GoodsEditFragment2 fragment;

    FinishActivityListener(GoodsEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, int index) {
        dialog.dismiss();
        // 退出此activity吧
        fragment.getActivity().finish();
    }
}
