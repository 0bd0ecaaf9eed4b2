/*
 * Lists coupon records with an amount, claim and use counts, a validity range and the applicable
 * goods, plus use and delete buttons. actionMode controls whether the use button appears. Each
 * bind tags both buttons with the item and the position, then attaches new
 * CouponPrimaryClickListener and CouponSecondaryClickListener objects. Those objects read the
 * adapter's useClickListener and deleteClickListener fields directly.
 */
package com.hk.pelderix.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.CouponHistroy.DataBean.CouponListBean;
import com.hk.pelderix.util.CommonUtils;

/**
 * 优惠券历史适配器
 */
public final class CouponHistoryAdapter extends BaseListAdapter<CouponListBean> {

	/** 适配模式，0是显示，1是选择 */
	private int actionMode;
	/** “使用”按钮点击 */
	View.OnClickListener useClickListener;
	/** “删除”按钮点击 */
	View.OnClickListener deleteClickListener;

	public CouponHistoryAdapter() {
		super();
	}

	/**
	 * Does not refresh the list; the new mode shows on each row's next bind.
	 */
	public final void setActionMode(int mode) {
		actionMode = mode;
	}

	public final void setUseClickListener(View.OnClickListener listener) {
		useClickListener = listener;
	}

	/**
	 * An out-of-range index is ignored instead of throwing.
	 */
	public final void removeItem(int index) {
		if (index >= 0 && index < getItems().size()) {
			items.remove(index);
			notifyDataSetChanged();
		}
	}

	public final void setDeleteClickListener(View.OnClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		CouponViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_history, parent, false);

			holder = new CouponViewHolder();
			holder.amountText = (TextView) convertView.findViewById(R.id.coupon_text_amount);
			holder.couponCountText = (TextView) convertView.findViewById(R.id.coupon_text_num);
			holder.validityText = (TextView) convertView.findViewById(R.id.text_validity);
			holder.goodsNameText = (TextView) convertView.findViewById(R.id.coupon_text_goods_name);
			holder.deleteButton = (Button) convertView.findViewById(R.id.button_coupon_delete);
			holder.useButton = (Button) convertView.findViewById(R.id.button_coupon_use);

			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}

		final CouponListBean item = getItem(position);
		if (item != null) {
			holder.deleteButton.setTag(R.id.tag_object, item);
			holder.deleteButton.setTag(R.id.tag_object1, position);
			holder.useButton.setTag(R.id.tag_object, item);
			holder.useButton.setTag(R.id.tag_object1, position);

			holder.amountText.setText(parent.getContext().getString(R.string.format_text_used_coupon_amount, item.coupon_limit_amount, item.coupon_amount));
			holder.couponCountText.setText(parent.getContext().getString(R.string.format_text_coupon_num, item.received_coupon_num, item.used_coupon_num));
			// Mode 0 hides the use button; any other mode shows it.
			holder.useButton.setVisibility(actionMode == 0 ? View.GONE : View.VISIBLE);

			String validityString = "";
			// A validity_time of 0 shows the long-term text. Otherwise both timestamps must be
			// non-empty, and each is parsed with Long.parseLong, which throws
			// NumberFormatException on non-numeric text. If either timestamp is empty, an empty
			// range string is shown.
			if (item.validity_time == 0)
				validityString = parent.getContext().getString(R.string.text_long_validity);
			else if (!TextUtils.isEmpty(item.validity_start_time) && !TextUtils.isEmpty(item.validity_end_time))
				validityString = CommonUtils.formatTime(Long.parseLong(item.validity_start_time), "yyyy-MM-dd") + "至"
						+ CommonUtils.formatTime(Long.parseLong(item.validity_end_time), "yyyy-MM-dd");
			holder.validityText.setText(MyApplication.getInstance().getString(R.string.format_text_validity_1, validityString));

			String goodStrings = "";
			// The label depends on which of gc_name and goods_name are empty. Both empty gives all
			// goods. Category only gives the category name. Both set gives, for example,
			// "Fruit[Apple]". A goods name without a category falls to the final else and also
			// gives all goods.
			if (TextUtils.isEmpty(item.gc_name) && TextUtils.isEmpty(item.goods_name)) // 全部商品
				goodStrings = MyApplication.getInstance().getString(R.string.combination_text_all_goods);
			else if (!TextUtils.isEmpty(item.gc_name) && TextUtils.isEmpty(item.goods_name)) // 全部商品，但限制某类商品
				goodStrings = item.gc_name;
			else if (!TextUtils.isEmpty(item.gc_name) && !TextUtils.isEmpty(item.goods_name)) // 限制某件商品
				goodStrings = item.gc_name + "[" + item.goods_name + "]";
			else
				goodStrings = MyApplication.getInstance().getString(R.string.combination_text_all_goods);
			holder.goodsNameText.setText(parent.getContext().getString(R.string.format_text_support_goods, goodStrings));

			// New listener objects are made on each bind. Each holds the holder, so the click
			// passes a button whose tags were just refreshed.
			holder.useButton.setOnClickListener(new CouponPrimaryClickListener(this, holder));
			holder.deleteButton.setOnClickListener(new CouponSecondaryClickListener(this, holder));
		}
		return convertView;
	}
}
