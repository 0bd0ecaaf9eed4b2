/*
 * Adapts system messages for a swipe-enabled list, keeping its own message list and implementing
 * DataSource over it. The a(ViewGroup) override inflates a row, caches its views in a
 * SystemMsgViewHolder and wires both buttons to this adapter. The a(int, View) override fills a
 * row from the message at a position. Mark-read clicks go to a caller-set listener with message
 * and position tags, while the detail button opens SystemMsgDetailsActivity with the message.
 */
package com.hk.pelderix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.SystemMsgListItem;
import com.hk.pelderix.list.DataSource;
import com.hk.pelderix.ui.activity.SystemMsgDetailsActivity;
import com.hk.pelderix.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SystemMsgAdapter extends com.daimajia.swipe.a.a_2 implements
		View.OnClickListener,
		DataSource<SystemMsgListItem.DataEntity> {

	private List<SystemMsgListItem.DataEntity> items = new
			ArrayList<SystemMsgListItem.DataEntity>();
	private View.OnClickListener clickListener;
	/**
	 * Maps smt_code values to localized type labels; a code missing from the map looks up null.
	 */
	private Map<String, String> typeNames = new HashMap<>();

	/**
	 * The context serves only to load the labels and is not kept.
	 */
	public SystemMsgAdapter(Context context) {


		typeNames.put("complain", context.getString(R.string.system_msg_type_complain));
		typeNames.put("goods_storage_alarm", context.getString(R.string.system_msg_type_goods_storage_alarm));
		typeNames.put("goods_verify", context.getString(R.string.system_msg_type_goods_verify));
		typeNames.put("goods_violation", context.getString(R.string.system_msg_type_goods_violation));
		typeNames.put("new_order", context.getString(R.string.system_msg_type_new_order));
		typeNames.put("refund", context.getString(R.string.system_msg_type_refund));
		typeNames.put("refund_auto_process", context.getString(R.string.system_msg_type_refund_auto_process));
		typeNames.put("return", context.getString(R.string.system_msg_type_return));
		typeNames.put("return_auto_process", context.getString(R.string.system_msg_type_return_auto_process));
		typeNames.put("return_auto_receipt", context.getString(R.string.system_msg_type_return_auto_receipt));
		typeNames.put("store_bill_affirm", context.getString(R.string.system_msg_type_store_bill_affirm));
		typeNames.put("store_bill_gathering", context.getString(R.string.system_msg_type_store_bill_gathering));
		typeNames.put("store_cost", context.getString(R.string.system_msg_type_store_cost));
		typeNames.put("store_expire", context.getString(R.string.system_msg_type_store_expire));
	}

	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void setItems(List<SystemMsgListItem.DataEntity> items) {
		// Appends to the current messages; a null or empty list changes nothing and skips the
		// redraw.
		if (items != null && !items.isEmpty()) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public final List<SystemMsgListItem.DataEntity> getItems() {
		return items;
	}

	/**
	 * Later messages shift down one index, so positions stored in row tags only match again once
	 * those rows are bound anew.
	 */
	public final void removeItem(final int position) {
		b(position);
		items.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public final void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * Unlike BaseListAdapter.getItem, an out-of-range position throws IndexOutOfBoundsException
	 * here.
	 */
	private SystemMsgListItem.DataEntity getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public final Object getItem(final int position) {
		return getItemAt(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
			case R.id.action_mark_read:
				// 点击操作区
				if (clickListener != null) {
					clickListener.onClick(v);
				}
				break;
			// The detail button carries only the data tag, so this case reads the message alone
			// and passes it as the serializable extra system_msg_item.
			case R.id.action_detail:
				// 点击项目查看消息详情
				SystemMsgListItem.DataEntity item = (SystemMsgListItem.DataEntity) v
						.getTag(R.id.data);

				Context context = v.getContext();
				Intent intent = new Intent(context, SystemMsgDetailsActivity.class);
				Bundle data = new Bundle();
				data.putSerializable("system_msg_item", item);

				intent.putExtras(data);
				context.startActivity(intent);
				break;
			default:
				break;
		}
	}


	@Override
	public final View a(final ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_msg_list_item, parent, false);


		SystemMsgViewHolder holder = new SystemMsgViewHolder();

		holder.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_layout);
		holder.deleteView = view.findViewById(R.id.deleteContent);
		holder.detailButton = view.findViewById(R.id.action_detail);
		holder.actionButton = view.findViewById(R.id.action_mark_read);
		holder.stateIcon = (ImageView) view.findViewById(R.id.state);
		holder.typeText = (TextView) view.findViewById(R.id.system_msg_type);
		holder.contentText = (TextView) view.findViewById(R.id.ms_content);
		holder.timeText = (TextView) view.findViewById(R.id.system_msg_time);

		view.setTag(holder);

		holder.swipeLayout.a(com.daimajia.swipe.e.Right,
				holder.deleteView);

		// Both buttons use this adapter as listener, set once per inflated row; the tags written
		// when a row is filled tell the rows apart.
		holder.actionButton.setOnClickListener(this);
		holder.detailButton.setOnClickListener(this);
		return view;
	}

	@Override
	public final void a(final int position, final View convertView) {
		SystemMsgViewHolder viewHolder = (SystemMsgViewHolder) convertView
				.getTag();

		// 重新加载数据
		SystemMsgListItem.DataEntity item = getItemAt(position);

		viewHolder.actionButton.setTag(R.id.data, item);
		viewHolder.actionButton.setTag(R.id.position, position);
		viewHolder.detailButton.setTag(R.id.data, item);

		// Hidden first because the row may be recycled from an unread message; only read_state 0
		// shows it again.
		viewHolder.stateIcon.setVisibility(View.GONE);
		if (item.read_state == 0) {
			// 未读
			viewHolder.stateIcon.setVisibility(View.VISIBLE);
		}

		viewHolder.typeText.setText(typeNames.get(item.smt_code));
		viewHolder.contentText.setText(item.sm_content);

		// sm_addtime holds seconds and is scaled to milliseconds; unparseable text falls back to
		// 0, the epoch, formatted in the device's default time zone.
		long time = CommonUtils.parseLong(item.sm_addtime, 0L) * 1000;
		String timeLabel = new SimpleDateFormat("yyyy-MM-dd " +
				"HH:mm:ss").format
				(new Date(time));
		viewHolder.timeText.setText(timeLabel);
	}
}
