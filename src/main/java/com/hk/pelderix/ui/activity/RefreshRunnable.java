/*
 * Runnable that, when run, calls refresh on the held SearchBaseActivity's adapter, so that call
 * can be posted or delayed.
 */
package com.hk.pelderix.ui.activity;

final class RefreshRunnable implements Runnable {
    private SearchBaseActivity activity;

    RefreshRunnable(SearchBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adapter.refresh();
    }
}
