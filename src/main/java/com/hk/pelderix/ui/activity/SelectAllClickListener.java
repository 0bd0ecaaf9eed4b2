/*
 * Toggles the bank card list between two modes by reading the add button's current label, so the
 * label itself holds the mode.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import com.hk.pelderix.R;

final class SelectAllClickListener implements View.OnClickListener
{
    private BankCardListActivity activity;

    SelectAllClickListener(BankCardListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // An empty adapter ignores the tap, so the label cannot change while the list has no
        // items.
        if (!activity.adapter.isEmpty())
        {
            // When the label reads manager, each position from 0 to getCount minus one is passed
            // to the adapter, then the label becomes finish. Any other label goes the other way.
            if (activity.addButton.getText().toString().equals(activity.getString(R.string.manager)))
            {
                for (int i = 0; i < activity.adapter.getCount(); i++)
                {
                    activity.adapter.a(i);
                }
                activity.addButton.setText(R.string.finish);
            } else
            {
                activity.adapter.b_();
                activity.addButton.setText(R.string.manager);
            }
        }
    }
}
