/*
 * Ends the login image screen: it clears the first-load flag through LoginPrefs, starts the login
 * activity through the fragment, then finishes the hosting activity.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.util.LoginPrefs;

final class FinishClickListener implements View.OnClickListener {

    private LoginImageFragment fragment;

    FinishClickListener(LoginImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginPrefs.clearFirstLoad(false);
        fragment.startLoginActivity();
        fragment.getActivity().finish();
    }
}
