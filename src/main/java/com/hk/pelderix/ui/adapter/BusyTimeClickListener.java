package com.hk.pelderix.ui.adapter;

import android.view.View;

import com.hk.pelderix.entity.BusyTime;

public interface BusyTimeClickListener {

	/**
	 * @param sender
	 *            item视图
	 * @param position
	 *            item索引
	 * @param busyTime
	 *            当前操作的数据
	 */
	void onItemAction(View sender, int position, BusyTime busyTime);
}
