/*
 * Drives a fixed six-cell menu. Each cell pairs a title and an icon from parallel arrays with an
 * optional value from a sparse map. updateValues fills slots 0 to 2 and refreshes only those
 * cells. Clicks on any cell go through onClick, which forwards them to the host listener with the
 * cell position in the view's tag.
 */
package com.hk.pelderix.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;

public final class OrderMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	/**
	 * titles and icons are read at the same index, so both must keep the same length;
	 * titles.length also sets the item count.
	 */
	private final int[] titles = { R.string.text_menu_all_order, R.string.text_menu_order_refund, R.string.text_menu_order_today,
			R.string.text_order_state_paying, R.string.text_menu_order_refund_wait, R.string.menu_title_plot_manage };
	private final int[] icons = { R.drawable.icon_order_menu1, R.drawable.icon_order_menu2, R.drawable.icon_order_menu3,
			R.drawable.icon_order_menu4, R.drawable.icon_order_menu5, R.drawable.icon_order_menu6 };

	private SparseArray<String> values = new SparseArray<>();
	private View.OnClickListener itemClickListener = null;

	public void setItemClickListener(View.OnClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * An empty count keeps whatever value that slot held before, while the service text in slot 2
	 * is set on every call.
	 */
	public void updateValues(String allOrder, String todayOrder, boolean isInService) {
		if (!TextUtils.isEmpty(allOrder)) {
			values.put(0, allOrder);
			notifyItemChanged(0);
		}
		if (!TextUtils.isEmpty(todayOrder)) {
			values.put(1, todayOrder);
			notifyItemChanged(1);
		}
		Context context = MyApplication.getInstance();
		values.put(2, isInService ? context.getString(R.string.text_in_service) : context.getString(R.string.text_not_in_service));
		notifyItemChanged(2);
	}

	@Override
	public int getItemCount() {
		return titles.length;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Resources res = holder.itemView.getResources();
		OrderMenuViewHolder viewHolder = (OrderMenuViewHolder) holder;
		viewHolder.itemView.setTag(R.id.tag_object1, position);
		viewHolder.titleView.setText(titles[position]);
		viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);

		String value = values.get(position);
		if (TextUtils.isEmpty(value))
			viewHolder.valueView.setVisibility(View.GONE);
		else
			viewHolder.valueView.setVisibility(View.VISIBLE);

		// Integer.parseInt throws NumberFormatException if the first value is not numeric text.
		// For example, "12" shows the icon and "0" hides it.
		if (position == 0 && !TextUtils.isEmpty(value) && Integer.parseInt(value) > 0) // 全部订单有值，则显示Icon
			viewHolder.iconView.setVisibility(View.VISIBLE);
		else
			viewHolder.iconView.setVisibility(View.GONE);
		viewHolder.valueView.setText(values.get(position));
		// The value in cell 2 is red and all others are light black.
		viewHolder.valueView.setTextColor(res.getColor(position == 2 ? R.color.text_color_red : R.color.text_color_light_black));
	}

	@Override
	public void onClick(View v) {
		// The position tag is set on every bind, so this check only drops clicks on a cell that
		// was never bound.
		if (v.getTag(R.id.tag_object1) != null && itemClickListener != null)
			itemClickListener.onClick(v);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_menu, parent, false);
		OrderMenuViewHolder viewHolder = new OrderMenuViewHolder(itemView);
		viewHolder.itemView.setOnClickListener(this);
		return viewHolder;
	}
}
