/*
 * Shows orders to sign as rows of buyer name, mobile and address. Clicks on a row's action area go
 * to a caller-set listener, and the clicked view carries the row's position and Order as tags.
 */
package com.hk.pelderix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Order;

public final class OrderAdapter extends BaseListAdapter<Order> implements
		View.OnClickListener {
	private View.OnClickListener clickListener = null;

	public final void setClickListener(final View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final View getView(final int position, final View convertView,
	                          final ViewGroup parent) {
		OrderViewHolder holder;
		View view = convertView;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent
					.getContext());
			view = inflater.inflate(R.layout.item_select_order_to_sign, parent,
					false);
			holder = new OrderViewHolder();
			holder.nameText = (TextView) findView(view, R.id.owner);
			holder.mobileText = (TextView) findView(view, R.id.mobile);
			holder.addressText = (TextView) findView(view, R.id.address);

			// 处理操作区
			holder.actionView = findView(view, R.id.action);
			// The adapter is attached once per inflated row; the tags set below on every bind keep
			// a recycled row reporting the order it now shows.
			holder.actionView.setOnClickListener(this);
			view.setTag(holder);
		} else {
			holder = (OrderViewHolder) view.getTag();
		}

		final Order order = getItem(position);
		holder.actionView.setTag(R.id.position, position);
		holder.actionView.setTag(R.id.data, order);
		holder.nameText.setText(order.buyer_name);
		holder.mobileText.setText(order.buyer_mobile);
		holder.addressText.setText(order.buyer_address);
		return view;
	}

	@Override
	public final void onClick(final View v) {
		// Only clicks on R.id.action are forwarded, and nothing happens until setClickListener has
		// been called.
		switch (v.getId()) {
			case R.id.action:
				// 操作区点击
				if (clickListener != null) {
					clickListener.onClick(v);
				}
				break;
			default:
				break;
		}
	}
}
