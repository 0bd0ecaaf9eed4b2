/*
 * Finishes the given activity on click; BaseActivity2.bindBackButton attaches it to the title bar
 * back button.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private BaseActivity2 activity;

    BackClickListener(BaseActivity2 baseActivity2) {
        activity = baseActivity2;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
