/*
 * Sizes the picker's thumbnail grid after layout. It fits as many columns of the desired thumbnail
 * width as the grid width allows, shares the remaining width among them net of spacing, and sets
 * the folder popup height from the grid height. It then unregisters itself, so the work runs once
 * per registration.
 */
package com.hk.pelderix.ui.multiselectimage;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.hk.pelderix.R;

final class GridSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private ImagePickerFragment picker;

	GridSizeLayoutListener(ImagePickerFragment picker) {
		this.picker = picker;
	}

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public final void onGlobalLayout() {

		int height = picker.gridView.getHeight();

		// 计算大图标的宽度
		int desiredWidth =
				picker.getResources().getDimensionPixelOffset(R.dimen.picker_item_thumb_size);
		Log.d(ImagePickerFragment.TAG, "Desire Size = " + desiredWidth);

		int numColumns = picker.gridView.getWidth() / desiredWidth;
		Log.d(ImagePickerFragment.TAG, "Grid Size = " + picker.gridView.getWidth());
		Log.d(ImagePickerFragment.TAG, "num count = " + numColumns);

		int spacing =
				picker.getResources().getDimensionPixelOffset(R.dimen.picker_item_thumb_spacing);

		// For example, a 1080 px grid with a 300 px desired width gives 3 columns; with 10 px
		// spacing each column is (1080 - 20) / 3 = 353 px.
		int columnWidth = (picker.gridView.getWidth() - (spacing * (numColumns - 1))) / numColumns;
		picker.imageAdapter.setColumnWidth(columnWidth);
		if (picker.folderPopup != null) {
			picker.folderPopup.setHeight(height * 5 / 8);
		}

		// 移除该监听器
		if (android.os.Build.VERSION.SDK_INT >= 16) {
			picker.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			picker.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
