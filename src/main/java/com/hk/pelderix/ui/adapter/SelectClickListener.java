/*
 * Toggles one row's checked state in StringListAdapter.selections and its check icon. It keeps the
 * adapter's select-all flag in step by posting SelectAllEvent on the default EventBus.
 */
package com.hk.pelderix.ui.adapter;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.event.SelectAllEvent;

import de.greenrobot.event.EventBus;

final class SelectClickListener implements View.OnClickListener {

	private StringListAdapter owner;
	private int position;
	private EditViewHolder holder;

	SelectClickListener(StringListAdapter owner, int position, EditViewHolder holder) {
		this.owner = owner;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(final View v) {
		if (owner.selections.get(position).state == 1) {
			holder.checkIcon.setImageResource(R.drawable.check_icon_unchecked);
			owner.selections.get(position).state = 0;

			// 判断是否全选
			if (owner.selectAll) {
				EventBus.getDefault().post(new SelectAllEvent(2));
			}
		} else {
			holder.checkIcon.setImageResource(R.drawable.check_icon_checked);
			owner.selections.get(position).state = 1;

			// 检测是否全选
			int totalCount = 0;
			for (int j = 0; j < owner.selections.size(); j++) {
				if (owner.selections.get(j).state == 1) {
					totalCount++;
				}

				// totalCount equals the size only once the last element is counted. For example,
				// three rows with two checked plus this click reach 3 at j = 2, so the event posts
				// once.
				if (totalCount > 0 && totalCount == owner.selections.size()) {
					// 全部条目选中，进入全选状态
					EventBus.getDefault().post(new SelectAllEvent(1));
					owner.selectAll = true;
				}
			}
		}
	}
}
