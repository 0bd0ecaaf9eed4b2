/*
 * Shows a store's point ledger entries. Each row gets a localized type label looked up by the
 * entry's lg_type, plus its description, its time and a signed amount.
 */
package com.hk.pelderix.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.ShopPointListItem;
import com.hk.pelderix.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ShopPointAdapter extends
		BaseListAdapter<ShopPointListItem.DataEntity> {


	/**
	 * Filled once in the constructor with seven lg_type codes; a code not in the map looks up
	 * null.
	 */
	private Map<String, String> typeNames = new HashMap<>();

	/**
	 * The context serves only to load the labels and is not kept.
	 */
	public ShopPointAdapter(Context context) {


		typeNames.put("reward", context.getString(R.string.point_op_type_reward));
		typeNames.put("cash_apply", context.getString(R.string.point_op_type_cash_apply));
		typeNames.put("cash_pay", context.getString(R.string.point_op_type_cash_pay));
		typeNames.put("rebate_get", context.getString(R.string.point_op_type_rebate_get));
		typeNames.put("rebate_pay", context.getString(R.string.point_op_type_rebate_pay));
		typeNames.put("settle_account", context.getString(R.string.point_op_type_settle_account));
		typeNames.put("rebate", context.getString(R.string.point_op_type_pintuan_fy));
	}

	@Override
	public final View getView(final int position, final View convertView,
	                          final ViewGroup parent) {
		ShopPointViewHolder holder;
		View view = convertView;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent
					.getContext());
			view = inflater.inflate(R.layout.shop_point_list_item, parent,
					false);
			holder = new ShopPointViewHolder();
			holder.typeText = (TextView) findView(view, R.id.typeName);
			holder.descText = (TextView) findView(view, R.id.desc);
			holder.timeText = (TextView) findView(view, R.id.time);
			holder.amountText = (TextView) findView(view, R.id.amount);
			view.setTag(holder);
		} else {
			holder = (ShopPointViewHolder) view.getTag();
		}

		// 重新加载数据
		Resources resources = parent.getResources();
		final ShopPointListItem.DataEntity item = getItem(position);
		holder.typeText.setText(typeNames.get(item.lg_type));

		holder.descText.setText(item.lg_desc);
		// lg_add_time holds seconds and is scaled to milliseconds, and text parseLong cannot read
		// falls back to 0, the epoch. The pattern is formatted in the device's default time zone.
		long time = CommonUtils.parseLong(item.lg_add_time,
				0L) * 1000L;
		String timeStr = new SimpleDateFormat("yyyy-MM-dd " +
				"HH:mm:ss").format
				(new Date(time));
		holder.timeText.setText(timeStr);

		holder.amountText.setText(item.lg_av_amount);
		if(!TextUtils.isEmpty(item.lg_av_amount)){
			if(item.lg_av_amount.contains("-")){

			}
		}
		// Every row gets the same amount colour, whatever the sign.
		holder.amountText.setTextColor(resources.getColor(R.color.point_amount_text));
		// A negative amount is shown as sent, such as -12.5, while zero or positive gains a plus
		// sign, so 30 becomes +30. An empty amount keeps the raw text set above.
		if(!TextUtils.isEmpty(item.lg_av_amount)) {
			if(Float.parseFloat(item.lg_av_amount)<0){
				holder.amountText.setText(item.lg_av_amount);
			}else{
				holder.amountText.setText("+" + item
						.lg_av_amount);
			}
		}

		return view;
	}
}
