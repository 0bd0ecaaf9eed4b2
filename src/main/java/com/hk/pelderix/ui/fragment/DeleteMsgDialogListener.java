/*
 * Runs when the delete confirm dialog's positive button is pressed. It sends StoreApi.deleteMsg
 * for the message's sm_id and dismisses the dialog without waiting for the response.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.entity.SystemMsgListItem;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class DeleteMsgDialogListener implements ButtonClickListener {

    /**
     * Package-visible so DeleteMsgCallback can reach the fragment and the row index through this
     * object.
     */
    final DeleteMsgClickListener clickListener;
    final int position;
    private SystemMsgListItem.DataEntity message;

    DeleteMsgDialogListener(DeleteMsgClickListener clickListener, SystemMsgListItem.DataEntity message, int position) {
        this.clickListener = clickListener;
        this.message = message;
        this.position = position;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, int which) {
        StoreApi.deleteMsg(message.sm_id, new DeleteMsgCallback(this));
        dialog.dismiss();
    }
}
