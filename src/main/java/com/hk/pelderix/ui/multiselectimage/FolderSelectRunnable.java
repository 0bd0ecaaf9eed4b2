/*
 * Applies a folder choice made in the picker's folder popup: it closes the popup, then either
 * reloads every image through loader 0 or shows only the chosen folder's images, and finally
 * scrolls the grid back to the top. All the state it touches lives on the picker, which it reaches
 * through the owner.
 */
package com.hk.pelderix.ui.multiselectimage;

import android.widget.AdapterView;

import com.hk.pelderix.R;

final class FolderSelectRunnable implements Runnable {

	private FolderSelectOwner owner;
	private int position;
	private AdapterView listView;

	FolderSelectRunnable(FolderSelectOwner owner, int position, AdapterView listView) {
		this.owner = owner;
		this.position = position;
		this.listView = listView;
	}

	@Override
	public final void run() {
		owner.picker.folderPopup.dismiss();
		// Position 0 is the all-images row; restarting loader 0 rebuilds the full image list
		// through the picker's media callbacks.
		if (position == 0) {
			owner.picker.getActivity().getSupportLoaderManager().restartLoader(0, null, owner.picker.mediaCallbacks);
			owner.picker.folderNameText.setText(R.string.all_images);
			owner.picker.imageAdapter.setFolderMode(owner.picker.allImages);
		} else {
			ImageFolder folder = (ImageFolder) listView.getAdapter().getItem(position);
			if (null != folder) {
				owner.picker.imageAdapter.setImages(folder.images);
				owner.picker.folderNameText.setText(folder.name);
				if (owner.picker.selectedImages != null && owner.picker.selectedImages.size() > 0) {
					owner.picker.imageAdapter.setSelectedImages(owner.picker.selectedImages);
				}
			}
			owner.picker.imageAdapter.setFolderMode(false);
		}
		owner.picker.gridView.smoothScrollToPosition(0);
	}

}
