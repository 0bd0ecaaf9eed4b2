/*
 * Empties the password field in place, through its Editable, when the clear control is tapped.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class ClearPasswordListener implements View.OnClickListener
{
    private SetPasswordActivity activity;

    ClearPasswordListener(SetPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.passwordEdit.getText().clear();
    }
}
