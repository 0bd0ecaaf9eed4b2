/*
 * Hosts ImagePickerFragment and turns its PickerCallback calls into this screen's result. The
 * fragment gets the activity's extras as its arguments. In mode 1 each tick or untick updates
 * resultList, and commit returns that list. A camera shot is added and returned at once unless it
 * must be cropped first. Every crop goes through UCrop and ends the screen in onActivityResult.
 */
package com.hk.pelderix.ui.multiselectimage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.hk.pelderix.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks images from the device or the camera. Extras: select_count_mode (0 one image, 1 several),
 * max_select_count, show_camera, default_list (paths already chosen), EXTRA_EDIT_AFTER_TAKE_PHOTO
 * and EXTRA_RATO (crop aspect ratio). Mode 0 returns the image cropped, read with UCrop.getOutput;
 * mode 1 returns the paths in "select_result".
 */
public class MultiImageSelectorActivity extends FragmentActivity implements PickerCallback, View.OnClickListener {
	private ArrayList<String> resultList = new ArrayList<String>();
	private int mode;
	private boolean editAfterTakePhoto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multiselect_image_default);
		Intent intent = getIntent();
		mode = intent.getIntExtra("select_count_mode", 1);
		editAfterTakePhoto = intent.getBooleanExtra("EXTRA_EDIT_AFTER_TAKE_PHOTO", false);
		if (intent.getStringArrayListExtra("default_list") != null) {
			resultList.addAll(intent.getStringArrayListExtra("default_list"));
		}
		// The fragment is added only on first creation; after recreation the fragment manager
		// restores the one already there, and adding it again would stack a second grid.
		if (savedInstanceState == null) {
			ImagePickerFragment fragment = new ImagePickerFragment();
			// A start without extras still gives the fragment a Bundle, which its onViewCreated
			// reads without a null check.
			fragment.setArguments(intent.getExtras() != null ? intent.getExtras() : new Bundle());
			getSupportFragmentManager().beginTransaction().add(R.id.image_grid, fragment).commit();
		}
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.commit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.commit) {
			finishWithResult();
		} else {
			// Back, or any click other than commit, leaves with RESULT_CANCELED and no data.
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	private void finishWithResult() {
		Intent data = new Intent();
		data.putStringArrayListExtra("select_result", resultList);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Starts the crop screen on the image; its result ends this screen in onActivityResult.
	 */
	private void crop(String path) {
		File output = new File(getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
		UCrop crop = UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(output));
		// A ratio of 1.5 crops to 3:2 (1.5 by 1); 0 or less keeps the source image's proportions.
		float ratio = getIntent().getFloatExtra("EXTRA_RATO", 0);
		crop = ratio > 0 ? crop.withAspectRatio(ratio, 1) : crop.useSourceImageAspectRatio();
		crop.start(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed crop does nothing, so the picker stays open.
		if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
			if (mode == 0) {
				// Mode 0 returns UCrop's own result intent, which is why callers read it with
				// UCrop.getOutput.
				setResult(RESULT_OK, data);
				finish();
			} else {
				// In mode 1 a crop comes from a camera shot taken with
				// EXTRA_EDIT_AFTER_TAKE_PHOTO, and its cropped path joins the ticked ones.
				resultList.add(UCrop.getOutput(data).getPath());
				finishWithResult();
			}
		}
	}

	@Override
	public void onPathChosen(String path) {
		crop(path);
	}

	@Override
	public void onNameChosen(String name) {
		resultList.add(name);
	}

	@Override
	public void onFolderChosen(String path) {
		resultList.remove(path);
	}

	@Override
	public void onFileChosen(File file) {
		// Mode 0 always crops a shot; mode 1 crops it only when EXTRA_EDIT_AFTER_TAKE_PHOTO is
		// set, and otherwise returns the shot right away along with any ticked paths.
		if (mode == 0 || editAfterTakePhoto) {
			crop(file.getAbsolutePath());
		} else {
			resultList.add(file.getAbsolutePath());
			finishWithResult();
		}
	}
}
