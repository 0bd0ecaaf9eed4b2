/*
 * Callback interface whose single method reports that an action has happened.
 */
package com.hk.pelderix.ui.widget;

public interface ActionCallback {

    public void onAction();
}
