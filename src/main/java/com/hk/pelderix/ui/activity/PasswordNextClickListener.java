/*
 * Submits the form for whichever password method the activity is in, chosen by comparing
 * passwordMethod with three fixed strings.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class PasswordNextClickListener implements View.OnClickListener
{
    private SetPasswordActivity activity;

    PasswordNextClickListener(SetPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // The constant comes first so a null passwordMethod is no error. A null or unmatched
        // method makes the tap do nothing.
        if ("extra_phone_verify".equals(activity.passwordMethod))
        {
            SetPasswordActivity.submitPhoneVerify(activity);
        }
        else if ("answer_question".equals(activity.passwordMethod))
        {
            SetPasswordActivity.submitAnswerQuestion(activity);
        }
        else if ("check_mail".equals(activity.passwordMethod))
        {
            SetPasswordActivity.submitCheckMail(activity);
        }
    }
}
