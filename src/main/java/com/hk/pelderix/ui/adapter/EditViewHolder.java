/*
 * Caches the text field and check icon of one StringListAdapter row.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.EditText;
import android.widget.ImageView;

final class EditViewHolder {
	EditText editText;
	ImageView checkIcon;
}
