package com.hk.pelderix.ui.multiselectimage;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click on a row of the folder popup: FolderSelectRunnable applies it on the next pass of the
 * message queue.
 */
final class FolderSelectOwner implements AdapterView.OnItemClickListener {
	ImagePickerFragment picker;

	FolderSelectOwner(ImagePickerFragment picker) {
		this.picker = picker;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		parent.post(new FolderSelectRunnable(this, position, parent));
	}
}
