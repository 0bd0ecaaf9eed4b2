/*
 * Holds the goods edit form widgets of GoodsEditFragment2. Its listeners and watchers, such as the
 * clear-input and text-watcher classes, reach these fields through fragment.views.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * GoodsEditFragment2 的 ViewHolder
 */
final class DialogViewHolder {
    View submitButton;
    EditText nameInput;
    View freeDeliveryButton;
    View categoryButton;
    View subCategoryButton;
    EditText barcodeInput;
    ImageView photoView;
    ImageView freeDeliveryCheck;
    EditText sizeInput;
    EditText priceInput;
    EditText storageInput;
    TextView categoryText;
    TextView subCategoryText;
}
