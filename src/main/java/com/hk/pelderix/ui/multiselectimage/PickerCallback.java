/*
 * Receives a picker's choice as a name, path, file or folder path.
 */
package com.hk.pelderix.ui.multiselectimage;

import java.io.File;

public interface PickerCallback {

	void onNameChosen(String name);

	void onPathChosen(String path);

	void onFileChosen(File file);
	
	void onFolderChosen(String path);
	
}
