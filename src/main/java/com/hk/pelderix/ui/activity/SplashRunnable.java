/*
 * A Runnable that, when run, hands the splash activity to the static SplashActivity.navigate.
 */
package com.hk.pelderix.ui.activity;

final class SplashRunnable implements Runnable
{
    private SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void run() {
        SplashActivity.navigate(activity);
    }
}
