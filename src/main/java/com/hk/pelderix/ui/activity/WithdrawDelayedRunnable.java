package com.hk.pelderix.ui.activity;

/**
 * Shows the keyboard for the amount once the callback's delay ends.
 */
final class WithdrawDelayedRunnable implements Runnable
{
    private WithdrawPointCallback owner;

    WithdrawDelayedRunnable(WithdrawPointCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WithdrawPointActivity.showKeyboard(owner.activity);
    }
}
