/*
 * On touch, when the owning adapter is not in editable mode, makes a row's unfocusable field
 * focused and typeable with no hint, and posts an EditStateEvent on the default EventBus.
 */
package com.hk.pelderix.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.hk.pelderix.event.EditStateEvent;

import de.greenrobot.event.EventBus;

final class EditTouchListener implements View.OnTouchListener {
	private StringListAdapter owner;
	private EditViewHolder holder;

	EditTouchListener(StringListAdapter owner, EditViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (!owner.editable) {
			holder.editText.setHint("");
			holder.editText.setFocusable(true);
			holder.editText.setFocusableInTouchMode(true);
			holder.editText.requestFocus();
			EventBus.getDefault().post(new EditStateEvent(3));
		}
		// Returning false leaves the touch for the field itself to handle.
		return false;
	}
}
