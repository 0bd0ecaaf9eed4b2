/*
 * On click, records through CommonUtils that the push intro has been shown, and only then closes
 * the main screen's guide dialog.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.util.CommonUtils;

final class MainDismissListener implements View.OnClickListener {
    private MainActivity activity;

    MainDismissListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        CommonUtils.setPushIntroShown(activity);
        activity.guideDialog.dismiss();
    }
}
