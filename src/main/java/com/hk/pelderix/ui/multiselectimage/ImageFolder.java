package com.hk.pelderix.ui.multiselectimage;

import java.util.List;

/**
 * A directory holding images, with its newest image as cover. Two folders with the same path are
 * equal, which is how MediaLoaderCallbacks groups images by folder.
 */
final class ImageFolder {
	String name;
	String path;
	ImageItem cover;
	List<ImageItem> images;

	@Override
	public boolean equals(Object o) {
		return o instanceof ImageFolder && path.equals(((ImageFolder) o).path);
	}

	@Override
	public int hashCode() {
		return path.hashCode();
	}
}
