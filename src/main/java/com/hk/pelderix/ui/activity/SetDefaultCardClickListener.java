/*
 * Handles the dialog's set-default button: passes the card to
 * BankCardListActivity.setDefaultBankCard, then dismisses the dialog.
 */
package com.hk.pelderix.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.hk.pelderix.entity.BankCardListInfo;

final class SetDefaultCardClickListener implements View.OnClickListener {

    private BankCardListActivity activity;
    private BankCardListInfo.DataEntity entity;
    private Dialog dialog;

    SetDefaultCardClickListener(BankCardListActivity bankCardListActivity,
                                       BankCardListInfo.DataEntity entity, Dialog dialog) {
        activity = bankCardListActivity;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BankCardListActivity.setDefaultBankCard(activity, entity);
        // The dialog closes right after the call, whatever setDefaultBankCard does next.
        dialog.dismiss();
    }

}
