/*
 * Shows a confirm dialog described by DialogParams. onCreateDialog inflates a layout with title,
 * message, up to three buttons, dividers and a custom container, binding each view into a
 * ConfirmViewHolder; setupDialog then fills those views from the params. Cancel dismisses the
 * dialog, while confirm and neutral hand the dialog to their listener if one is set and dismiss it
 * otherwise. The listeners are cleared in onDestroy.
 */
package com.hk.pelderix.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseDialogFragment;

public final class ConfirmDialog extends BaseDialogFragment implements View.OnClickListener {

	/**
	 * Bound in onCreateDialog and read in setupDialog, which DialogFragment calls after it.
	 */
	private ConfirmViewHolder views = new ConfirmViewHolder();
	private DialogParams params = new DialogParams();

	/**
	 * Called by {@link ConfirmDialogBuilder#build()}.
	 *
	 * @param params dialog parameters
	 */
	public final void setParams(DialogParams params) {
		// Replaces the default params; it must be called before the dialog is shown, since
		// setupDialog reads the params while building the view.
		this.params = params;
	}

	@Override
	public final void onClick(View v) {
		// When showButtons is false every button click is ignored.
		switch (v.getId()) {
			case R.id.buttonCancel:
				if (params.showButtons) {
					dismiss();
				}
				break;
			case R.id.buttonConfirm:
				if (params.showButtons) {
					// A set listener takes over and the dialog stays open until the listener
					// dismisses it through the dialog it receives.
					if (params.positiveListener != null) {
						params.positiveListener.onButtonClick(this);
						return;
					}
					dismiss();
				}
				break;
			case R.id.buttonNeutral:
				if (params.showButtons) {
					if (params.neutralListener != null) {
						params.neutralListener.onButtonClick(this);
						return;
					}
					dismiss();
				}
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

		// Passing the decor view as parent lets the root's layout params resolve, while
		// attachToRoot false leaves attaching to setContentView.
		final View rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_layout_simple_with_2_buttons_with_shadow,
				(ViewGroup) dialog.getWindow().getDecorView(),
				false);
		dialog.setContentView(rootView);

		// Fill views
		views.titleView = (TextView) rootView.findViewById(R.id.title);
		views.messageView = (TextView) rootView.findViewById(R.id.tv_message);
		views.confirmButton = (Button) rootView.findViewById(R.id.buttonConfirm);
		views.negativeButton = (Button) rootView.findViewById(R.id.buttonCancel);
		views.leftDivider = rootView.findViewById(R.id.leftDiv);
		views.rightDivider = rootView.findViewById(R.id.rightDiv);
		views.thirdDivider = rootView.findViewById(R.id.thirdDiv);
		views.neutralButton = (Button) rootView.findViewById(R.id.buttonNeutral);
		views.customContainer = (ViewGroup) rootView.findViewById(R.id.ll_custom_container);
		views.closeButton = rootView.findViewById(R.id.tv_close);

		configureDialog(dialog);

		return dialog;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Release listener for memory safe
		params.negativeListener = null;
		params.positiveListener = null;
		params.neutralListener = null;
		params.dismissListener = null;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public final void setupDialog(Dialog dialog, int style) {
		super.setupDialog(dialog, style);
		if (getDialog() != null) {
			getDialog().setCanceledOnTouchOutside(params.cancelableOnTouchOutside);
		}
		// An empty or null title hides the title view; an empty message leaves whatever text the
		// layout defines.
		if (!TextUtils.isEmpty(params.title)) {
			views.titleView.setVisibility(View.VISIBLE);
			views.titleView.setText(params.title);
		} else {
			views.titleView.setVisibility(View.GONE);
		}

		// Should be gone
		views.closeButton.setVisibility(View.GONE);
		views.closeButton.setOnClickListener(new DismissClickListener(this));

		if (!TextUtils.isEmpty(params.message)) {
			views.messageView.setText(params.message);
		}

		// Empty texts fall back to the ok and cancel strings; the neutral button takes its label
		// from inputHint.
		views.confirmButton.setText(TextUtils.isEmpty(params.positiveText)
				? this.getString(R.string.dialog_ok)
				: params.positiveText);
		views.negativeButton.setText(TextUtils.isEmpty(params.negativeText)
				? this.getString(R.string.dialog_cancel)
				: params.negativeText);
		views.neutralButton.setText(TextUtils.isEmpty(params.inputHint)
				? this.getString(R.string.dialog_ok)
				: params.inputHint);
		views.confirmButton.setOnClickListener(this);
		views.negativeButton.setOnClickListener(this);
		views.neutralButton.setOnClickListener(this);

		// Reset buttons' visibility
		views.leftDivider.setVisibility(params.showButtons ? View.VISIBLE : View.GONE);
		views.rightDivider.setVisibility(params.showButtons ? View.VISIBLE : View.GONE);
		// The neutral button is shown only when buttons are on and the third button is enabled;
		// otherwise its visibility is left as the layout sets it.
		if (params.showButtons && params.thirdButtonEnabled) {
			views.thirdDivider.setVisibility(View.GONE);
			views.neutralButton.setVisibility(View.VISIBLE);
		}

		// Prior content of the container is replaced; a View can have only one parent, so a
		// customView already attached elsewhere makes addView throw.
		if (params.customView != null) {
			views.customContainer.removeAllViews();
			views.customContainer.addView(params.customView);
		}
	}

}
