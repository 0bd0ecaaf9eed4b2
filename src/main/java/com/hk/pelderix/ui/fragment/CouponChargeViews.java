/*
 * Holds the coupon form's widgets, which CouponChargeFragment.onViewCreated assigns and both the
 * fragment and CouponChargeDialogListener read.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

final class CouponChargeViews {
    EditText couponLimitAmountInput;
    EditText couponAmountInput;
    TextView validityTimeText;
    TextView showTimeText;
    Button submitButton;
    TextView scopeText;
    EditText couponCountInput;
}
