/*
 * Toggles select-all on the management screen. The selected state of deleteButton serves as the
 * flag, and each click posts a GoodsSelectEditEvent on the default EventBus.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.hk.pelderix.event.GoodsSelectEditEvent;

import de.greenrobot.event.EventBus;

/**
 * 商品全选监听
 * 
 */
final class GoodsSelectClickListener implements OnClickListener {

    private GoodsCarriageManageActivity activity;

    GoodsSelectClickListener(GoodsCarriageManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Selected goes to unselected and posts code 0 (clear all); unselected goes to selected
        // and posts code 1 (select all). The flag flips before the post.
        if (activity.deleteButton.isSelected() == true) {
            activity.deleteButton.setSelected(false);
            // 发布取消全选事件
            GoodsSelectEditEvent event = new GoodsSelectEditEvent(0);
            EventBus.getDefault().post(event);

        } else {
            activity.deleteButton.setSelected(true);
            // 发布全选事件
            GoodsSelectEditEvent event = new GoodsSelectEditEvent(1);
            EventBus.getDefault().post(event);

        }

    }
}
