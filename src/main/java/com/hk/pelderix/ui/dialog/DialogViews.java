/*
 * Holds references to the views of MessageDialog's layout. They are found once in onCreateDialog
 * and then read by setupDialog and the click listeners, so none of them looks a view up again.
 */
package com.hk.pelderix.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Dialog里的每一个View
 *
 */
final class DialogViews {
	// 包含标题、message、buttons...
	FrameLayout container;
	TextView titleView;
	TextView messageView;
	Button positiveButton;
	Button negativeButton;
	View buttonRow;
	View footerRow;
	View altButtonRow;
	EditText inputField;
	View itemsContainer;
	LinearLayout itemsLayout;
	LinearLayout itemTouchLayout;
	/**
	 * Filled in setupDialog with one TextView per item; ItemClickListener indexes it by the index
	 * stored in the tapped overlay's tag.
	 */
	TextView[] itemViews;
	ProgressBar progressBar;
	ViewGroup customViewContainer;
	View closeButton;
	ImageView imageButton;

}
