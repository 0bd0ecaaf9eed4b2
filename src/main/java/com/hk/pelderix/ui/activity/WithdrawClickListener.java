/*
 * Hands the withdrawal activity to the static WithdrawPointActivity.submitWithdraw on each tap,
 * with no checks of its own.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class WithdrawClickListener implements View.OnClickListener
{
    private WithdrawPointActivity activity;

    WithdrawClickListener(WithdrawPointActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        WithdrawPointActivity.submitWithdraw(activity);
    }
}
