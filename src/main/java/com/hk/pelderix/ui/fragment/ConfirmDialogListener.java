/*
 * Runs when the user confirms removing a busy-time row: it records the edit in changed, removes
 * the row at the position captured when the dialog was built, toasts success and closes the
 * dialog.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.ToastUtils;

final class ConfirmDialogListener implements ButtonClickListener {
    private BusyTimeFragment fragment;
    private int position;

    ConfirmDialogListener(BusyTimeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onButtonClick(MessageDialog dialog, int witchButton) {
        fragment.changed = true;
        fragment.adapter.removeItem(position);
        ToastUtils.makeText(fragment.getActivity(), R.string.remove_successful, Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
