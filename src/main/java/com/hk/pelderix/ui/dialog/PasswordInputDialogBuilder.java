/*
 * Builds a PasswordInputDialog carrying the order id given to setOrderId; if unset, the id stays
 * 0.
 */
package com.hk.pelderix.ui.dialog;

public final class PasswordInputDialogBuilder {
	private PasswordParams params = new PasswordParams();

	public final PasswordInputDialog build() {
		PasswordInputDialog dialog = new PasswordInputDialog();
		dialog.setParams(params);
		return dialog;
	}

	public final PasswordInputDialogBuilder setOrderId(int orderId) {
		params.orderId = orderId;
		return this;
	}
}
