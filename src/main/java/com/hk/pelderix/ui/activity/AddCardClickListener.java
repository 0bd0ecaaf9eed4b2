/*
 * Opens AddBankCardActivity from the bank card list when the view it is attached to is clicked,
 * using a plain explicit intent that carries no extras and asks for no result.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;

final class AddCardClickListener implements View.OnClickListener {

    private BankCardListActivity activity;

    AddCardClickListener(BankCardListActivity bankCardListActivity) {
        activity = bankCardListActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        activity.startActivity(intent);
    }
}
