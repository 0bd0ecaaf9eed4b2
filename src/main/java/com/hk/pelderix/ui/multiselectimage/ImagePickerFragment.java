/*
 * Lets the user browse device images in a grid, switch folders through a popup, tick images up to
 * a limit, or take one with the camera. Arguments are read in onViewCreated. The media loader
 * starts in onActivityCreated with MediaLoaderCallbacks, which is given this fragment and so
 * reaches its package-level fields. The selection lives here in selectedImages, while the activity
 * keeps its own list in step through the callback sent on each add and remove.
 */
package com.hk.pelderix.ui.multiselectimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image grid of MultiImageSelectorActivity with a folder popup. Reports to its activity through
 * PickerCallback: onPathChosen for the pick in select_count_mode 0, onNameChosen and onFolderChosen
 * for a path added to or removed from the selection in mode 1, onFileChosen for a camera shot.
 */
public final class ImagePickerFragment extends Fragment
		implements AdapterView.OnItemClickListener, View.OnClickListener {
	static final String TAG = "ImagePickerFragment";

	GridView gridView;
	TextView folderNameText;
	ListPopupWindow folderPopup;
	ImageGridAdapter imageAdapter;
	FolderListAdapter folderAdapter;
	MediaLoaderCallbacks mediaCallbacks;
	/** Whether the all-images view shows the camera cell. */
	boolean allImages;
	/** Set once the folder list is built, so later loads do not add the folders again. */
	boolean skipFolders;
	ArrayList<String> selectedImages;
	List<ImageFolder> folders = new ArrayList<ImageFolder>();
	private int mode;
	private int maxCount;
	private File cameraFile;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.multiselect_image_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		// Defaults are several images (mode 1), at most 9, and the camera cell shown.
		mode = args.getInt("select_count_mode", 1);
		maxCount = args.getInt("max_select_count", 9);
		allImages = args.getBoolean("show_camera", true);
		// These are the same paths the activity puts in its result list, so both start with the
		// same selection.
		selectedImages = args.getStringArrayList("default_list");
		if (selectedImages == null) {
			selectedImages = new ArrayList<String>();
		}

		imageAdapter = new ImageGridAdapter();
		// allImages decides whether the grid starts with the camera cell.
		imageAdapter.setFolderMode(allImages);
		folderAdapter = new FolderListAdapter();
		gridView = (GridView) view.findViewById(R.id.grid);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(this);
		// GridSizeLayoutListener is given this fragment and runs on each global layout of the
		// grid.
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridSizeLayoutListener(this));

		folderNameText = (TextView) view.findViewById(R.id.category_btn);
		folderNameText.setText(R.string.all_images);
		folderNameText.setOnClickListener(this);
		folderPopup = new ListPopupWindow(getActivity());
		folderPopup.setAdapter(folderAdapter);
		folderPopup.setAnchorView(view.findViewById(R.id.footer));
		folderPopup.setModal(true);
		folderPopup.setOnItemClickListener(new FolderSelectOwner(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Restoring the camera file path means a fragment recreated while the camera app was in
		// front can still find the shot in onActivityResult.
		if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
			cameraFile = new File(savedInstanceState.getString("camera_file"));
		}
		mediaCallbacks = new MediaLoaderCallbacks(this);
		// Loader id 0 on the activity's loader manager; after recreation initLoader reconnects to
		// the existing loader instead of starting a new one.
		getActivity().getSupportLoaderManager().initLoader(0, null, mediaCallbacks);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (cameraFile != null) {
			outState.putString("camera_file", cameraFile.getAbsolutePath());
		}
	}

	@Override
	public void onClick(View v) {
		// 打开或关闭文件夹列表
		if (folderPopup.isShowing()) {
			folderPopup.dismiss();
		} else {
			folderPopup.show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null item is the camera cell.
		ImageItem item = imageAdapter.getItem(position);
		if (item == null) {
			openCamera();
		} else if (mode == 0) {
			((PickerCallback) getActivity()).onPathChosen(item.path);
		} else if (selectedImages.contains(item.path)) {
			// Unticking is allowed at any count, and the activity is told to drop the path.
			selectedImages.remove(item.path);
			imageAdapter.setSelectedImages(selectedImages);
			((PickerCallback) getActivity()).onFolderChosen(item.path);
		} else if (selectedImages.size() >= maxCount) {
			// A tap on an unticked image when maxCount images are already ticked only shows a
			// toast, so with 9 ticked the tenth is refused.
			ToastUtils.makeText(getActivity(), R.string.image_limit, Toast.LENGTH_SHORT).show();
		} else {
			selectedImages.add(item.path);
			imageAdapter.setSelectedImages(selectedImages);
			((PickerCallback) getActivity()).onNameChosen(item.path);
		}
	}

	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
			ToastUtils.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
			return;
		}
		// The file is named by the current time in milliseconds inside the external cache dir, and
		// the camera writes its shot there through EXTRA_OUTPUT.
		cameraFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		startActivityForResult(intent, 100);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 from openCamera is handled, and only when a camera file was set.
		if (requestCode == 100 && cameraFile != null) {
			if (resultCode == Activity.RESULT_OK && cameraFile.exists()) {
				((PickerCallback) getActivity()).onFileChosen(cameraFile);
			} else {
				// A cancelled shot, or one whose file does not exist, deletes the file instead of
				// reporting it.
				cameraFile.delete();
			}
		}
	}
}
