/*
 * Click listener that opens the add-account dialog by calling
 * ChildAccountListActivity.showAddAccountDialog for its activity.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class ChildAccountClickListener implements View.OnClickListener {
    private ChildAccountListActivity activity;

    ChildAccountClickListener(ChildAccountListActivity activity){
        this.activity=activity;
    }

    @Override public final void onClick(final View v) {
        ChildAccountListActivity.showAddAccountDialog(activity);
    }
}
