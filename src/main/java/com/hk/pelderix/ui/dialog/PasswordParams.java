/*
 * Holds the order id a PasswordInputDialog sends; 0 by default.
 */
package com.hk.pelderix.ui.dialog;

final class PasswordParams {
	public int orderId = 0;
}
