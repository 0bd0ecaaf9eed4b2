/*
 * Broadcasts a CommitEditGoodsEvent on the default EventBus when the commit button is clicked,
 * telling subscribers to commit the edits on the current page.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.hk.pelderix.event.CommitEditGoodsEvent;

import de.greenrobot.event.EventBus;

/**
 * 提交编辑商品监听
 * 
 */
final class CommitEditClickListener implements OnClickListener {

    private GoodsCarriageManageActivity activity;

    CommitEditClickListener(GoodsCarriageManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Page index maps inversely to the event code: page 0 posts 1, and any other page posts 0.
        // Subscribers must read the code with this mapping.
        if (activity.views.pager.getCurrentItem() == 0) {
            // 发布提交编辑事件
            CommitEditGoodsEvent event = new CommitEditGoodsEvent(1);
            EventBus.getDefault().post(event);

        } else {
            CommitEditGoodsEvent event = new CommitEditGoodsEvent(0);
            EventBus.getDefault().post(event);

        }

    }
}
