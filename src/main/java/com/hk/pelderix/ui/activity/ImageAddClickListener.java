/*
 * Opens MultiImageSelectorActivity for the feedback screen, loaded with the current selection,
 * with the camera shown and a cap of 8. The result returns to the feedback activity's
 * onActivityResult.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.hk.pelderix.ui.multiselectimage.MultiImageSelectorActivity;

/**
 * 反馈图片添加按钮监听器
 * 
 */
final class ImageAddClickListener implements OnClickListener {
    private FeedBackImageAdapter adapter;

    ImageAddClickListener(FeedBackImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();

        intent.setClass(adapter.activity, MultiImageSelectorActivity.class);

        intent.putExtra("select_count_mode", 1);
        intent.putExtra("default_list", adapter.activity.selectedImages);
        intent.putExtra("show_camera", true);
        intent.putExtra("EXTRA_EDIT_AFTER_TAKE_PHOTO", false);// 提交反馈时，拍照不进入编辑模式
        intent.putExtra("max_select_count", 8);
        // Request code 1 is what the activity's onActivityResult sees for this selector result.
        adapter.activity.startActivityForResult(intent, 1);
    }
}
