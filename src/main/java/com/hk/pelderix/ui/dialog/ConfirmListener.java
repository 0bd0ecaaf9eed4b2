/*
 * Callback for confirm and neutral clicks; receives the dialog so it can dismiss it.
 */
package com.hk.pelderix.ui.dialog;

/**
 * Listener callback
 */
public interface ConfirmListener {
	void onButtonClick(ConfirmDialog dialog);
}
