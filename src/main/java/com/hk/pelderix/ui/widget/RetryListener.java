/*
 * Callback whose single method asks the receiver to try again.
 */
package com.hk.pelderix.ui.widget;

public interface RetryListener {

    public void onRetry();
}
