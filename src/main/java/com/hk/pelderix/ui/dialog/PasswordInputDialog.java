/*
 * Collects a four-digit PIN and sends it to confirm receipt of an order. onCreateDialog inflates
 * the dialog layout and a keypad layout into its custom container, binding views into a
 * PasswordViewHolder. setupDialog makes a transparent EditText take focus and attaches
 * PinTextWatcher, which copies typed characters into four digit views. Confirm joins the digits
 * and calls StoreApi.confirmReceiveOrder with a PasswordCallback, which drives the progress bar
 * and error tip. The keyboard is shown by a delayed KeyboardShowRunnable on resume and hidden on
 * dismiss.
 */
package com.hk.pelderix.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.fragment.BaseDialogFragment;

public final class PasswordInputDialog extends BaseDialogFragment implements View.OnClickListener {

	/**
	 * Package-private so PinTextWatcher, PasswordCallback and KeyboardShowRunnable can reach the
	 * views and the order id.
	 */
	PasswordViewHolder views = new PasswordViewHolder();
	PasswordParams params = new PasswordParams();

	public final void showIn(FragmentManager fm) {
		// The class's simple name is used as the fragment tag.
		super.show(fm, getClass().getSimpleName());
	}

	public final void setParams(PasswordParams p) {
		params = p;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.buttonCancel:
				dismiss();
				break;
			case R.id.buttonConfirm:
				// Any earlier error is hidden before the digits are checked again.
				if (views.errorTip.getVisibility() == View.VISIBLE) {
					views.errorTip.setVisibility(View.INVISIBLE);
				}
				// The first empty digit view shows the error tip and stops; the request is sent
				// only when all four hold text.
				String b1 = views.digit1.getText().toString();
				if (TextUtils.isEmpty(b1)) {
					views.errorTip.setVisibility(View.VISIBLE);
					return;
				}
				String b2 = views.digit2.getText().toString();
				if (TextUtils.isEmpty(b2)) {
					views.errorTip.setVisibility(View.VISIBLE);
					return;
				}
				String b3 = views.digit3.getText().toString();
				if (TextUtils.isEmpty(b3)) {
					views.errorTip.setVisibility(View.VISIBLE);
					return;
				}
				String b4 = views.digit4.getText().toString();
				if (TextUtils.isEmpty(b4)) {
					views.errorTip.setVisibility(View.VISIBLE);
					return;
				}
				String c = b1 + b2 + b3 + b4;
				// orderId is sent as its decimal string and stays 0 if the builder never set it;
				// the callback also keeps the PIN for the event it posts.
				StoreApi.confirmReceiveOrder(params.orderId + "",
						c,
						new PasswordCallback(this, c));
				break;
			default:
				break;
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		// 取消标题
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// 去除默认背景
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(false);

		@SuppressLint("InflateParams")
		final View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_input_with_2_buttons_with_shadow,
				(ViewGroup) dialog.getWindow().getDecorView(),
				false);
		dialog.setContentView(rootView);

		// Fill views
		views.hintView = (TextView) rootView.findViewById(R.id.title);
		views.cancelButton = (Button) rootView.findViewById(R.id.buttonCancel);
		views.confirmButton = (Button) rootView.findViewById(R.id.buttonConfirm);
		views.keypadView = rootView.findViewById(R.id.rightDiv);
		views.keypadBackground = rootView.findViewById(R.id.leftDiv);
		rootView.findViewById(R.id.middleDiv);
		views.inputContainer = (ViewGroup) rootView.findViewById(R.id.ll_custom_container);
		views.bottomBar = rootView.findViewById(R.id.tv_close);

		// The container is emptied before the keypad layout is added, so only the keypad sits
		// there.
		views.inputContainer.removeAllViews();
		@SuppressLint("InflateParams") View customView
				= LayoutInflater.from(getActivity()).inflate(R.layout.keypad_for_8, views.inputContainer, false);
		views.inputContainer.addView(customView);
		views.errorTip = (TextView) customView.findViewById(R.id.tv_error);
		views.digit1 = (TextView) customView.findViewById(R.id.tv_digit_1);
		views.digit2 = (TextView) customView.findViewById(R.id.tv_digit_2);
		views.digit3 = (TextView) customView.findViewById(R.id.tv_digit_3);
		views.digit4 = (TextView) customView.findViewById(R.id.tv_digit_4);
		views.pinInput = (EditText) customView.findViewById(R.id.pin_input);
		views.progressBar = (ProgressBar) customView.findViewById(R.id.progressBar);

		configureDialog(dialog);

		return dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		// The keyboard is hidden only when some view in the activity still has focus, since its
		// window token is needed.
		if (getActivity().getCurrentFocus() != null) {
			InputMethodManager imm
					= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Posted on the PIN field with a 300 ms delay, so the keyboard request runs later on the
		// UI thread rather than during onResume.
		views.pinInput.postDelayed(new KeyboardShowRunnable(this), 300);
	}

	@Override
	public final void setupDialog(Dialog dialog, int style) {
		super.setupDialog(dialog, style);
		if (getDialog() != null) {
			// Touch outside always cancels this dialog, unlike ConfirmDialog, which takes the
			// setting from its params.
			getDialog().setCanceledOnTouchOutside(true);
		}

		// Should be gone
		views.hintView.setVisibility(View.GONE);
		views.bottomBar.setVisibility(View.GONE);

		views.cancelButton.setText(R.string.dialog_cancel);
		views.confirmButton.setText(R.string.dialog_confirm);
		views.cancelButton.setOnClickListener(this);
		views.confirmButton.setOnClickListener(this);

		// Reset buttons' visibility
		views.keypadBackground.setVisibility(View.VISIBLE);
		views.keypadView.setVisibility(View.VISIBLE);

		// The EditText is invisible through alpha 0 yet focusable, so it receives the keystrokes
		// while the digit views display them.
		views.pinInput.setFocusable(true);
		views.pinInput.setAlpha(0);
		views.pinInput.setFocusableInTouchMode(true);
		views.pinInput.requestFocus();
		views.pinInput.addTextChangedListener(new PinTextWatcher(this));

	}
}
