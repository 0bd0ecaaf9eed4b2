/*
 * Holds the edit dialog's views, found once in GoodsEditDialog.onCreateDialog and read by its
 * setupDialog, its click handler and the two text watchers.
 */
package com.hk.pelderix.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商品编辑View
 *
 */
final class GoodsEditViews {
    ImageView photoView;
    ImageView toggleView;
    EditText nameInput;
    EditText sizeInput;
    EditText priceInput;
    EditText stockInput;
    TextView categoryView;
    View submitButton;
    View cancelButton;
    View toggleArea;
    View categoryRow;
    View closeButton;

}
