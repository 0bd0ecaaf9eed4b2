/*
 * Toggles the goods/carriage management screen between browsing and editing. The current label of
 * editButton serves as the state; each click posts an EditStateEvent on the default EventBus and
 * sets the label, divider and delete button to match.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.hk.pelderix.R;
import com.hk.pelderix.event.EditStateEvent;

import de.greenrobot.event.EventBus;

/**
 * 处理编辑状态切换监听
 */
final class EditToggleClickListener implements OnClickListener {

    private GoodsCarriageManageActivity activity;

    EditToggleClickListener(GoodsCarriageManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // The state is read by comparing the button text with the localized string resources; if
        // the label matches neither string, the click does nothing.
        if (activity.editButton.getText().toString()
                .equals(activity.getString(R.string.button_edit))) {
            // 发布编辑状态转换事件
            EditStateEvent event = new EditStateEvent(0);
            EventBus.getDefault().post(event);

            // Entering edit mode (code 0) switches the label to complete and shows divider and
            // deleteButton; leaving (code 1) reverses this with GONE, so both take no layout
            // space.
            activity.editButton.setText(activity.getString(R.string.button_complete));
            activity.divider.setVisibility(View.VISIBLE);
            activity.deleteButton.setVisibility(View.VISIBLE);

        } else if (activity.editButton.getText().toString()
                .equals(activity.getString(R.string.button_complete))) {
            // 发布编辑状态转换事件
            EditStateEvent event = new EditStateEvent(1);
            EventBus.getDefault().post(event);

            activity.editButton.setText(activity.getString(R.string.button_edit));
            activity.divider.setVisibility(View.GONE);
            activity.deleteButton.setVisibility(View.GONE);

        }

    }
}
