/*
 * Removes the highlight from the picked header time view whenever its picker closes, whether a
 * time was set or not.
 */
package com.hk.pelderix.ui.fragment;

import android.content.DialogInterface;

final class SelectionDismissListener implements DialogInterface.OnDismissListener {
    private BusyTimeFragment fragment;

    SelectionDismissListener(BusyTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.selectedView != null) {
            fragment.selectedView.setSelected(false);
        }
    }
}
