/*
 * Opens the add-bank-card screen from the bank card list with an explicit intent. Nothing is
 * passed and no result is awaited.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;

final class OpenAddBankCardListener implements View.OnClickListener
{
    private BankCardListActivity activity;

    OpenAddBankCardListener(BankCardListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        activity.startActivity(intent);
    }
}
