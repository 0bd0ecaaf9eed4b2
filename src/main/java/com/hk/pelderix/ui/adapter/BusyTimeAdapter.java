/*
 * Binds BusyTime entries to list rows showing a cycle, a begin time and an end time, and routes
 * taps on those three fields and on the delete view to four optional callbacks. getView tags each
 * tappable view with the row position and the item, so the single onClick handler can read them
 * back and pick a callback by view id. The host sets callbacks through the setters; a tap whose
 * callback is unset does nothing.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.BusyTime;

public final class BusyTimeAdapter extends BaseListAdapter<BusyTime> implements View.OnClickListener {

	private BusyTimeClickListener cycleClickListener;
	private BusyTimeClickListener beginTimeClickListener;
	private BusyTimeClickListener endTimeClickListener;
	private BusyTimeClickListener deleteClickListener;

	public BusyTimeAdapter() {
	}

	/**
	 * @param index
	 *            The position at which to remove the item from the items
	 */
	public final BusyTime removeItem(int index) {
		// List.remove shifts later items down one place and throws for an out-of-range index; a
		// refresh is triggered only when the removed element is non-null.
		BusyTime removeBusyTime = items.remove(index);
		if (removeBusyTime != null)
			notifyDataSetChanged();
		return removeBusyTime;
	}

	public final void setDeleteClickListener(BusyTimeClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}

	public final void setEndTimeClickListener(BusyTimeClickListener endTimeClickListener) {
		this.endTimeClickListener = endTimeClickListener;
	}

	public final void setBeginTimeClickListener(BusyTimeClickListener beginTimeClickListener) {
		this.beginTimeClickListener = beginTimeClickListener;
	}

	public final void setCycleClickListener(BusyTimeClickListener cycleClickListener) {
		this.cycleClickListener = cycleClickListener;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Resources res = parent.getResources();
		BusyTimeViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_busy_time, parent, false);
			holder = new BusyTimeViewHolder();
			holder.cycleText = (TextView) findView(convertView, R.id.busy_time_text_cycle);
			holder.beginTimeText = (TextView) findView(convertView, R.id.busy_time_text_begin_time);
			holder.endTimeText = (TextView) findView(convertView, R.id.busy_time_text_end_time);
			holder.deleteView = (TextView) findView(convertView, R.id.text_delete);
			// Listeners are attached once, when the row is inflated, and recycled rows keep them,
			// since the row data travels in tags rather than in the listener.
			holder.cycleText.setOnClickListener(this);
			holder.beginTimeText.setOnClickListener(this);
			holder.endTimeText.setOnClickListener(this);
			holder.deleteView.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (BusyTimeViewHolder) convertView.getTag();
		}
		BusyTime busyTime = getItem(position);

		// Tags are rewritten on every bind because a recycled row may last have shown a different
		// position, and onClick depends on them matching the current row.
		holder.cycleText.setTag(R.id.tag_object1, position);
		holder.beginTimeText.setTag(R.id.tag_object1, position);
		holder.endTimeText.setTag(R.id.tag_object1, position);
		holder.deleteView.setTag(R.id.tag_object1, position);

		holder.cycleText.setTag(R.id.tag_object, busyTime);
		holder.beginTimeText.setTag(R.id.tag_object, busyTime);
		holder.endTimeText.setTag(R.id.tag_object, busyTime);
		holder.deleteView.setTag(R.id.tag_object, busyTime);

		// Only the exact string "today" picks the today label; any other value, null included,
		// shows the everyday label.
		holder.cycleText
				.setText("today".equals(busyTime.cycle) ? R.string.item_busy_time_cycle_today : R.string.item_busy_time_cycle_everyday);
		// A null or empty time shows the select prompt instead of a time.
		holder.beginTimeText.setText(TextUtils.isEmpty(busyTime.begin_time) ? res.getString(R.string.format_text_please_select) : busyTime.begin_time);
		holder.endTimeText.setText(TextUtils.isEmpty(busyTime.end_time) ? res.getString(R.string.format_text_please_select) : busyTime.end_time);

		return convertView;
	}

	@Override
	public final void onClick(View v) {
		// Each view wired to this handler is tagged in the same getView call that attaches the
		// listener, so the position tag is present before a click can arrive.
		int position = (Integer) v.getTag(R.id.tag_object1);
		BusyTime busyTime = (BusyTime) v.getTag(R.id.tag_object);
		// Views with ids other than these four fall through and are ignored.
		switch (v.getId()) {
		case R.id.text_delete:
			if (deleteClickListener != null)
				deleteClickListener.onItemAction(v, position, busyTime);
			break;

		case R.id.busy_time_text_cycle:
			if (cycleClickListener != null)
				cycleClickListener.onItemAction(v, position, busyTime);
			break;

		case R.id.busy_time_text_begin_time:
			if (beginTimeClickListener != null)
				beginTimeClickListener.onItemAction(v, position, busyTime);
			break;

		case R.id.busy_time_text_end_time:
			if (endTimeClickListener != null)
				endTimeClickListener.onItemAction(v, position, busyTime);
			break;
		}
	}
}
