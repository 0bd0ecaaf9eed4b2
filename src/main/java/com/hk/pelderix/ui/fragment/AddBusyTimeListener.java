/*
 * Handles a busy-time row's delete action by asking for confirmation in a titleless message
 * dialog; only the positive button removes the row, so cancelling changes nothing.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.BusyTime;
import com.hk.pelderix.ui.adapter.BusyTimeClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

final class AddBusyTimeListener implements BusyTimeClickListener {
    private BusyTimeFragment fragment;

    AddBusyTimeListener(BusyTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, int position, BusyTime item) {
        // The position is fixed now, and ConfirmDialogListener removes whatever row is at that
        // index when OK is pressed.
        MessageDialog dialog = new MessageDialogBuilder().setShowTitle(false).setMessageRes(R.string.message_remove_busytime)
                .setPositiveTextRes(R.string.ok).setNegativeTextRes(R.string.cancel)
                .setPositiveListener(new ConfirmDialogListener(fragment, position)).build();
        dialog.showDialog(fragment.getChildFragmentManager());
    }
}
