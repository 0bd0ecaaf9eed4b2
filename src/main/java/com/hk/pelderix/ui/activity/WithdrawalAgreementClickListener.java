/*
 * Opens WithdrawalAgreementActivity from settings. It passes the about text under EXTRA_TITLE and
 * the value 1 under EXTRA_TYPE, and what that value selects lies in the opened activity.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;
import com.hk.pelderix.R;

final class WithdrawalAgreementClickListener implements View.OnClickListener
{
    private SettingsActivity activity;

    WithdrawalAgreementClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(activity, WithdrawalAgreementActivity.class);
        intent.putExtra("EXTRA_TITLE", activity.getString(R.string.about));
        intent.putExtra("EXTRA_TYPE", 1);
        activity.startActivity(intent);
    }
}
