/*
 * Handles the dialog's delete button: passes the card to BankCardListActivity.deleteBankCard, then
 * dismisses the dialog the button belongs to.
 */
package com.hk.pelderix.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.hk.pelderix.entity.BankCardListInfo;

/**
 * 删除银行卡事件
 */
final class DeleteCardClickListener implements View.OnClickListener {

    private BankCardListActivity activity;
    private BankCardListInfo.DataEntity entity;
    private Dialog dialog;

    DeleteCardClickListener(BankCardListActivity bankCardListActivity,
                                   BankCardListInfo.DataEntity entity, Dialog dialog) {
        activity = bankCardListActivity;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed right after the call, whatever deleteBankCard does next.
        BankCardListActivity.deleteBankCard(activity, entity);
        dialog.dismiss();
    }
}
