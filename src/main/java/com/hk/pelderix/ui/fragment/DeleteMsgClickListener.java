/*
 * Handles the delete button on a system message row. It reads the row position and the message
 * from the clicked view's tags, then shows a confirm dialog whose positive button gets a
 * DeleteMsgDialogListener holding both. Nothing is sent from here; the request starts only on
 * confirm.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SystemMsgListItem;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

final class DeleteMsgClickListener implements View.OnClickListener {

    final SystemMsgFragment fragment;

    DeleteMsgClickListener(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view must carry the row position under position and the message under
        // data. Unboxing a missing position throws NullPointerException.
        int position = (Integer) v.getTag(R.id.position);
        // A missing data tag yields null here, and that fails later when the dialog listener reads
        // sm_id.
        SystemMsgListItem.DataEntity message = (SystemMsgListItem.DataEntity) v.getTag(R.id.data);
        new MessageDialogBuilder().setShowTitle(false)
                .setMessageRes(R.string.delete_message_confirm)
                .setPositiveTextRes(R.string.confirm)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveListener(new DeleteMsgDialogListener(this, message, position))
                .build()
                .show(fragment.getChildFragmentManager(), "deleteSystemMsg");
    }
}
