/*
 * Shows goods rows whose price, stock line and two buttons depend on a numeric display mode.
 * getView builds or recycles a row, tags both buttons with position and item, and then runs three
 * bind steps. The update methods change an item's fields in place and rebind only that row's part,
 * and only when the list returns a view for that position. Button clicks come back to this adapter
 * and go to one of two external listeners, depending on which button was tapped.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.util.CommonUtils;

public final class GoodsListAdapter extends BaseListAdapter<Goods> implements
		View.OnClickListener {
	/**
	 * Values that change behaviour: -111, -1, 1, 2, 3, 4, 5, 6 and 7. 2 and 3 show price-review
	 * pricing, and 1, 4, 5 and 6 show the stock line.
	 */
	private int displayMode = 0;

	private View.OnClickListener firstButtonListener;
	private View.OnClickListener secondButtonListener;

	public GoodsListAdapter() {
	}

	/**
	 * Does not rebind; rows that are already shown keep their old mode until the list redraws
	 * them.
	 */
	public final void setDisplayMode(int mode) {
		this.displayMode = mode;
	}

	public final void setFirstButtonListener(View.OnClickListener listener) {
		this.firstButtonListener = listener;
	}

	/**
	 * When the list returns no view for the position, nothing happens here; the row is refreshed
	 * on its next getView.
	 */
	public final void refreshButtons(ListView listView, int position) {
		View root = CommonUtils.getListItemView(listView, position);
		if (root != null) {
			GoodsListHolder holder = (GoodsListHolder) root.getTag();
			bindButtons(holder, position);
		}
	}

	/**
	 * Which price field is written depends on mode and state. In modes 2 and 3, a verified item
	 * gets the new base price and an unverified one gets a change price. In other modes, a
	 * promoting item gets a new promotion price. Otherwise the promotion price and promotion stock
	 * are reset to zero and the base price is set. For example, mode 1 with no promotion and price
	 * 9.5 gives league_goods_price 9.5 and a promotion price of 0.
	 */
	public final void updatePrice(ListView listView, int position, float price) {
		Goods item = getItem(position);
		boolean promoting = item.league_goods_promotion_type == 1;

		if (displayMode == 2 || displayMode == 3) {
			if (item.league_price_verify == 1) {
				item.league_goods_price = price;
			} else {
				item.league_goods_change_price = price;
			}
		} else {
			if (promoting) {
				item.league_goods_promotion_price = price;
			} else {
				item.league_goods_promotion_price = 0.0f;
				item.league_goods_promotion_storage = 0;
				item.league_goods_price = price;
			}
		}

		View root = CommonUtils.getListItemView(listView, position);
		if (root != null) {
			GoodsListHolder holder = (GoodsListHolder) root.getTag();
			bindPrice(holder, position);
		}
	}

	/**
	 * Stores the new stock on the item and redraws only the stock line of that row if it is on
	 * screen.
	 */
	public final void updateStorage(ListView listView, int position,
			int storage) {
		Goods item = getItem(position);
		item.league_goods_storage = storage;
		View root = CommonUtils.getListItemView(listView, position);
		if (root != null) {
			GoodsListHolder holder = (GoodsListHolder) root.getTag();
			bindStorage(holder, position);
		}
	}

	public final void removeAt(int position) {
		// Shifts later positions down, so the whole list is rebound to refresh the position tags
		// on the buttons.
		items.remove(position);
		notifyDataSetChanged();
	}

	public final void setSecondButtonListener(View.OnClickListener listener) {
		this.secondButtonListener = listener;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsListHolder holder;
		if (convertView == null) {
			int layoutId = R.layout.list_item_goods;
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					layoutId, parent, false);
			holder = new GoodsListHolder();
			holder.goodsImage = (ImageView) findView(convertView, R.id.goods_image);
			holder.nameText = (TextView) findView(convertView, R.id.name);
			holder.sizeText = (TextView) findView(convertView, R.id.size);
			holder.priceText = (TextView) findView(convertView, R.id.price);
			holder.originalPriceText = (TextView) findView(convertView,
					R.id.price_original);
			holder.firstButton = (Button) findView(convertView, R.id.first_button);
			holder.secondButton = (Button) findView(convertView, R.id.second_button);
			holder.storageText = (TextView) findView(convertView, R.id.storage);
			// Both buttons report to this adapter, which routes each tap by view id in onClick.
			holder.firstButton.setOnClickListener(this);
			holder.secondButton.setOnClickListener(this);
			// strike through the original price
			Paint tp = holder.originalPriceText.getPaint();
			tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			// setFlags replaces all paint flags, so after this line the paint has exactly
			// strike-through and anti-aliasing.
			tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			convertView.setTag(holder);
		} else {
			holder = (GoodsListHolder) convertView.getTag();
		}
		Resources res = parent.getResources();
		Goods item = getItem(position);
		// The listeners read these tags to learn which row and which item were tapped.
		holder.firstButton.setTag(R.id.tag_position, position);
		holder.secondButton.setTag(R.id.tag_position, position);
		holder.firstButton.setTag(R.id.tag_data, item);
		holder.secondButton.setTag(R.id.tag_data, item);
		CommonUtils.loadImage(holder.goodsImage, item.goods_image);
		holder.nameText.setText(item.goods_name);
		holder.sizeText.setText(res.getString(R.string.symbol_size, item.goods_size));
		// Price, stock and buttons are bound separately so the update methods can redraw just one
		// part.
		bindPrice(holder, position);
		bindStorage(holder, position);
		bindButtons(holder, position);
		return convertView;
	}

	private static String formatPrice(Resources res, float price) {
		return res.getString(R.string.symbol_price,
				CommonUtils.formatDecimal(price, 2));
	}

	/**
	 * First applies the promotion rule, which shows the promotion price and strikes through the
	 * base price. Modes 2 and 3 then override it: a verified item shows only the base price, and
	 * an unverified one shows the change price over the struck base price. The struck price is
	 * hidden when the two are equal, for example when both are 10.00. Mode -111 hides the price
	 * line altogether.
	 */
	private void bindPrice(GoodsListHolder holder, int position) {
		Resources res = holder.nameText.getResources();
		Goods item = getItem(position);
		boolean promoting = item.league_goods_promotion_type == 1;
		if (promoting) {
			holder.priceText.setVisibility(View.VISIBLE);
			holder.originalPriceText.setVisibility(View.VISIBLE);
			holder.priceText.setText(formatPrice(res,
					item.league_goods_promotion_price));
			holder.originalPriceText.setText(formatPrice(res,
					item.league_goods_price));
		} else {
			holder.priceText.setVisibility(View.VISIBLE);
			holder.originalPriceText.setVisibility(View.GONE);
			holder.priceText.setText(formatPrice(res, item.league_goods_price));
		}
		if (displayMode == 2 || displayMode == 3) {
			if (item.league_price_verify == 1) {
				holder.priceText.setVisibility(View.VISIBLE);
				holder.originalPriceText.setVisibility(View.GONE);
				holder.priceText
						.setText(formatPrice(res, item.league_goods_price));
			} else {
				holder.priceText.setVisibility(View.VISIBLE);
				holder.originalPriceText.setVisibility(View.VISIBLE);
				holder.priceText
						.setText(formatPrice(res, item.league_goods_change_price));
				holder.originalPriceText
						.setText(formatPrice(res, item.league_goods_price));
				if (item.league_goods_price == item.league_goods_change_price) {
					holder.originalPriceText.setVisibility(View.GONE);
				}
			}
		} else if (displayMode == -111) {
			holder.priceText.setVisibility(View.GONE);
		}
	}

	/**
	 * Modes 1, 4, 5 and 6 show stock. Mode 4 always shows it in white. The others show green only
	 * when stock is positive and above the alarm level; for example, stock 5 with alarm 5 is white
	 * and stock 6 is green.
	 */
	private void bindStorage(GoodsListHolder holder, int position) {
		Resources res = holder.nameText.getResources();
		Goods item = getItem(position);
		if (displayMode == 1 || displayMode == 4 || displayMode == 6
				|| displayMode == 5) {
			holder.storageText.setVisibility(View.VISIBLE);
			holder.storageText.setText(res.getString(R.string.storage,
					item.league_goods_storage));
			if (displayMode == 4) {
				holder.storageText.setTextColor(res.getColor(R.color.white));
			} else {
				holder.storageText.setTextColor(res
						.getColor(item.league_goods_storage > 0
								&& item.league_goods_storage > item.league_goods_storage_alarm ? R.color.green
								: R.color.white));
			}
		} else {
			holder.storageText.setVisibility(View.GONE);
		}
	}

	/**
	 * The checks are separate ifs on disjoint mode sets, so at most one of them applies for a
	 * given mode.
	 */
	private void bindButtons(GoodsListHolder holder, int position) {
		Resources res = holder.nameText.getResources();
		Goods item = getItem(position);
		if (displayMode == -111) {
			holder.firstButton.setVisibility(View.VISIBLE);
			holder.secondButton.setVisibility(View.GONE);
			// A non-zero is_geted switches the button text to the cancel label.
			boolean get = item.is_geted != 0;
			holder.firstButton
					.setText(get ? R.string.cancel_hot_sell
							: R.string.goods_btn_add);
		}
		if (displayMode == 2 || displayMode == 3 || displayMode == -1) {
			holder.firstButton.setVisibility(View.VISIBLE);
			holder.secondButton.setVisibility(View.VISIBLE);
			holder.firstButton.setText(R.string.modify_price);
			holder.firstButton.setTextColor(res.getColor(R.color.green2));
			holder.firstButton
					.setBackgroundResource(R.drawable.button_border_green_shape);
			holder.secondButton.setText(R.string.goods_btn_delete);
		}
		// Both buttons are made visible and then the second is hidden again, so stock modes end up
		// with only the modify-stock button.
		if (displayMode == 1 || displayMode == 4 || displayMode == 6
				|| displayMode == 5) {
			holder.firstButton.setVisibility(View.VISIBLE);
			holder.secondButton.setVisibility(View.VISIBLE);
			holder.firstButton.setText(R.string.modify_storage);
			holder.firstButton.setTextColor(res.getColor(R.color.green2));
			holder.firstButton
					.setBackgroundResource(R.drawable.button_border_green_shape);
			holder.secondButton.setVisibility(View.GONE);
		}
		// Mode 7 hides both buttons.
		if (displayMode == 7) {
			holder.firstButton.setVisibility(View.GONE);
			holder.secondButton.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onClick(View v) {
		// Taps are routed by the id of the tapped view; a tap whose button has no listener set is
		// dropped.
		switch (v.getId()) {
		case R.id.first_button:
			if (firstButtonListener != null) {
				firstButtonListener.onClick(v);
			}
			break;
		case R.id.second_button:
			if (secondButtonListener != null) {
				secondButtonListener.onClick(v);
			}
			break;
		}
	}
}
