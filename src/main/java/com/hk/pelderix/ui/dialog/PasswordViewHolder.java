/*
 * Views of PasswordInputDialog bound once in onCreateDialog: dialog chrome, four digit views,
 * hidden PIN field, error tip and progress bar, shared with its helpers.
 */
package com.hk.pelderix.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

final class PasswordViewHolder {
	TextView hintView;
	Button confirmButton;
	Button cancelButton;
	View keypadView;
	View keypadBackground;
	View bottomBar;
	ViewGroup inputContainer;
	TextView errorTip;
	TextView digit1;
	TextView digit2;
	TextView digit3;
	TextView digit4;
	EditText pinInput;
	ProgressBar progressBar;
}
