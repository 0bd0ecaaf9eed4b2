package com.hk.pelderix.ui.activity;

/**
 * Requests the verification code once the callback's delay ends.
 */
final class WithdrawDelayedRunnable implements Runnable
{
    private WithdrawPointCallback owner;

    WithdrawDelayedRunnable(WithdrawPointCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.requestVerifyCode();
    }
}
