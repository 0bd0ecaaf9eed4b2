/*
 * Switches the password field between shown and masked text as the toggle changes. Both branches
 * keep TYPE_CLASS_TEXT and swap only the variation flag.
 */
package com.hk.pelderix.ui.activity;

import android.text.InputType;
import android.widget.CompoundButton;

final class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener
{
    private SetPasswordActivity activity;

    PasswordVisibilityListener2(SetPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Checked means visible: TYPE_TEXT_VARIATION_VISIBLE_PASSWORD shows the characters, while
        // TYPE_TEXT_VARIATION_PASSWORD masks them.
        if (isChecked)
        {
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else
        {
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
