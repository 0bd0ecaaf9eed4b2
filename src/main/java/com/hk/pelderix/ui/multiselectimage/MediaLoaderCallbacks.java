/*
 * Loads images from the device media store and feeds them to the picker. onCreateLoader builds a
 * query, newest first, for all images (id 0) or for images whose file path contains a given folder
 * path (id 1). onLoadFinished turns each row into an ImageItem, groups the items into folders by
 * parent directory, and pushes both lists into the picker's adapters. The picker's skipFolders
 * flag is shared state that stops folders being grouped again on later loads.
 */
package com.hk.pelderix.ui.multiselectimage;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks {

  private ImagePickerFragment picker;

  /**
   * The code refers to these columns by index, so the order matters: 0 is the file path, 1 the
   * display name and 2 the date added.
   */
  private final String[] projection;

  MediaLoaderCallbacks(ImagePickerFragment imagePickerFragment) {
    picker = imagePickerFragment;

    projection = new String[] {
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
        MediaStore.MediaColumns._ID
    };
  }

  @Override
  public final Loader<Cursor> onCreateLoader(int id, Bundle args) {

    // Load all images
    if (id == 0) {
      return new CursorLoader(picker.getActivity(),
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
          projection[2] + " DESC");
    }

    // Load images by folder
    if (id == 1) {
      // The path is wrapped in % for a LIKE match, so any file whose path contains it matches,
      // including files in subfolders; args must carry a "path" string.
      return new CursorLoader(picker.getActivity(),
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          projection, projection[0] + " like ?",
          new String[] {"%" + args.getString("path") + "%"},
          projection[2] + " DESC");
    }
    // Any other id yields no loader.
    return null;
  }

  @Override
  public final void onLoadFinished(Loader arg0, Object data) {
    Cursor cursor = (Cursor) data;

    if (cursor != null) {
      List<ImageItem> items = new ArrayList<ImageItem>();
      if (cursor.getCount() > 0) {
        cursor.moveToFirst();

        do {
          String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
          String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
          long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]));
          ImageItem item = new ImageItem(path, name, dateTime);
          items.add(item);

          if (!picker.skipFolders) {
            File file = new File(path);
            File parentFile = file.getParentFile();
            ImageFolder folder = new ImageFolder();
            folder.name = parentFile.getName();
            folder.path = parentFile.getAbsolutePath();
            folder.cover = item;
            // contains and indexOf rely on ImageFolder's equality; only the first folder object
            // seen is stored, so the newest image becomes its cover, and later images are appended
            // to that stored folder's list.
            if (!picker.folders.contains(folder)) {
              List<ImageItem> imageList = new ArrayList<ImageItem>();
              imageList.add(item);
              folder.images = imageList;
              picker.folders.add(folder);
            } else {
              ImageFolder f = (ImageFolder) picker.folders.get(picker.folders.indexOf(folder));
              f.images.add(item);
            }
          }

        } while (cursor.moveToNext());

        picker.imageAdapter.setImages(items);
        if (picker.selectedImages != null && picker.selectedImages.size() > 0) {
          picker.imageAdapter.setSelectedImages(picker.selectedImages);
        }
        picker.folderAdapter.setFolders(picker.folders);
        // Set only after a non-empty load, so an empty result leaves folder grouping enabled for
        // the next load.
        picker.skipFolders = true;
      }
    }
  }

  @Override
  public final void onLoaderReset(Loader loader) {
  }
}
