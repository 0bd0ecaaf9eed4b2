package com.hk.pelderix.ui.activity;

import android.view.View;

final class MainDismissListener implements View.OnClickListener {
    private MainActivity activity;

    MainDismissListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        android.support.a.a.g.b(activity);
        activity.guideDialog.dismiss();
    }
}
