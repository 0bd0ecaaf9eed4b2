/*
 * Holds the views ConfirmDialog binds in onCreateDialog and configures in setupDialog, so each
 * lookup runs once.
 */
package com.hk.pelderix.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class ConfirmViewHolder {
	TextView titleView;
	TextView messageView;
	Button confirmButton;
	Button negativeButton;
	View leftDivider;
	View rightDivider;
	View thirdDivider;
	View closeButton;
	Button neutralButton;
	ViewGroup customContainer;
}
