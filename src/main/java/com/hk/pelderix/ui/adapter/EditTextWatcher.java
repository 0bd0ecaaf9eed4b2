/*
 * Writes the text typed in a row's field back into the owning StringListAdapter's items, at the
 * index stored as the field's tag, and warns about length while the field has focus.
 */
package com.hk.pelderix.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.util.ToastUtils;

final class EditTextWatcher implements TextWatcher {
	private StringListAdapter owner;
	private EditViewHolder holder;

	public EditTextWatcher(StringListAdapter owner, EditViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		// Empty text is skipped, so clearing a field leaves the previous string at that index.
		if (s != null && !"".equals(s.toString())) {
			int index = (Integer) holder.editText.getTag();
			owner.items.remove(index);
			owner.items.add(index, s.toString());


		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int
			start, final int count,
	                                    final int after) {

	}

	@Override
	public final void onTextChanged(final CharSequence s, final
	int start, final int before,
	                                final int count) {
		// Fires only at exactly 20 characters and only with focus, so text set during binding,
		// after getView has cleared focus, raises no toast.
		if (s.length() == 20 && holder.editText
				.hasFocus()) {
			ToastUtils.makeText(owner.context, R.string.limit_max_length, Toast.LENGTH_LONG)
					.show();
		}

	}
}
