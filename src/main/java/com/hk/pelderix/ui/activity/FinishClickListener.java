/*
 * Click listener that finishes its BaseActivity; BaseActivity.bindBackButton attaches it to the
 * title bar back button.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private BaseActivity activity;

    FinishClickListener(BaseActivity activity){
        this.activity=activity;
    }

    @Override public final void onClick(final View v) {
        activity.finish();
    }
}
