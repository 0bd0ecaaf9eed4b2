package com.hk.pelderix.ui.multiselectimage;

/**
 * One image from MediaStore: its file path, display name and date added. Two items with the same
 * path are equal.
 */
final class ImageItem {
	String path;
	String name;
	long time;

	ImageItem(String path, String name, long time) {
		this.path = path;
		this.name = name;
		this.time = time;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ImageItem && path.equals(((ImageItem) o).path);
	}

	@Override
	public int hashCode() {
		return path.hashCode();
	}
}
