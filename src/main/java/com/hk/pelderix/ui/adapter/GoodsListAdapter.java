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

/**
 * Goods list whose price, storage and buttons depend on displayMode. Modes 2 and 3 use verified or
 * changed prices, and modes 1, 4, 5 and 6 show storage. Mode -111 hides the price, and mode 7
 * hides both buttons.
 */
public final class GoodsListAdapter extends BaseListAdapter<Goods> implements
		View.OnClickListener {
	/**
	 * Mode 0 matches none of the bindButtons branches, so button state is left as the layout or an
	 * earlier binding set it.
	 */
	private int displayMode = 0;

	private View.OnClickListener firstButtonListener;
	private View.OnClickListener secondButtonListener;

	public GoodsListAdapter() {
	}

	public final void setDisplayMode(int mode) {
		this.displayMode = mode;
	}

	public final void setFirstButtonListener(View.OnClickListener listener) {
		this.firstButtonListener = listener;
	}

	/**
	 * Rebinds only the buttons of a visible row. Off-screen rows pick up the change in getView.
	 */
	public final void refreshButtons(ListView listView, int position) {
		View root = CommonUtils.getListItemView(listView, position);
		if (root != null) {
			GoodsListHolder h = (GoodsListHolder) root.getTag();
			bindButtons(h, position);
		}
	}

	/**
	 * In modes 2 and 3, a verified item (league_price_verify == 1) takes the price as
	 * league_goods_price, and an unverified one as league_goods_change_price. In other modes, a
	 * promoting item gets a new promotion price. A non-promoting item gets its base price set, and
	 * its promotion price and promotion storage are zeroed.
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

		// The model is updated first, so the visible row, if any, redraws from the new values.
		View root = CommonUtils.getListItemView(listView, position);
		if (root != null) {
			GoodsListHolder h = (GoodsListHolder) root.getTag();
			bindPrice(h, position);
		}
	}

	public final void updateStorage(ListView listView, int position,
			int storage) {
		Goods item = getItem(position);
		item.league_goods_storage = storage;
		View root = CommonUtils.getListItemView(listView, position);
		if (root != null) {
			GoodsListHolder h = (GoodsListHolder) root.getTag();
			bindStorage(h, position);
		}
	}

	/**
	 * Rebinds everything because the position tags of every later row shift.
	 */
	public final void removeAt(int position) {
		items.remove(position);
		notifyDataSetChanged();
	}

	public final void setSecondButtonListener(View.OnClickListener listener) {
		this.secondButtonListener = listener;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsListHolder h;
		if (convertView == null) {
			int layoutId = R.layout.list_item_goods;
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					layoutId, parent, false);
			h = new GoodsListHolder();
			h.a = (ImageView) findView(convertView, R.id.goods_image);
			h.b = (TextView) findView(convertView, R.id.name);
			h.c = (TextView) findView(convertView, R.id.size);
			h.d = (TextView) findView(convertView, R.id.price);
			h.e = (TextView) findView(convertView,
					R.id.price_original);
			h.g_3 = (Button) findView(convertView, R.id.first_button);
			h.h_3 = (Button) findView(convertView, R.id.second_button);
			h.f = (TextView) findView(convertView, R.id.storage);
			// Both buttons go through this adapter's onClick, which dispatches by view id.
			h.g_3.setOnClickListener(this);
			h.h_3.setOnClickListener(this);
			// strike through the original price
			Paint tp = h.e.getPaint();
			tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			// setFlags replaces the whole flag set, so this call decides the result:
			// strike-through plus anti-aliasing.
			tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			convertView.setTag(h);
		} else {
			h = (GoodsListHolder) convertView.getTag();
		}
		Resources res = parent.getResources();
		Goods item = getItem(position);
		// These tags let the button listeners find the row's goods and position.
		h.g_3.setTag(R.id.tag_position, position);
		h.h_3.setTag(R.id.tag_position, position);
		h.g_3.setTag(R.id.tag_data, item);
		h.h_3.setTag(R.id.tag_data, item);
		CommonUtils.loadImage(h.a, item.goods_image);
		h.b.setText(item.goods_name);
		h.c.setText(res.getString(R.string.symbol_size, item.goods_size));
		// Price, storage and buttons bind separately, so updatePrice, updateStorage and
		// refreshButtons can redraw one part of a visible row.
		bindPrice(h, position);
		bindStorage(h, position);
		bindButtons(h, position);
		return convertView;
	}

	private static String formatPrice(Resources res, float price) {
		return res.getString(R.string.symbol_price,
				CommonUtils.formatDecimal(price, 2));
	}

	/**
	 * Promoting items show the promotion price, with the base price as the struck-out original.
	 * Modes 2 and 3 then override this: verified items show only the base price, and unverified
	 * items show the change price over the base.
	 */
	private void bindPrice(GoodsListHolder h, int position) {
		Resources res = h.b.getResources();
		Goods item = getItem(position);
		boolean promoting = item.league_goods_promotion_type == 1;
		if (promoting) {
			h.d.setVisibility(View.VISIBLE);
			h.e.setVisibility(View.VISIBLE);
			h.d.setText(formatPrice(res,
					item.league_goods_promotion_price));
			h.e.setText(formatPrice(res,
					item.league_goods_price));
		} else {
			h.d.setVisibility(View.VISIBLE);
			h.e.setVisibility(View.GONE);
			h.d.setText(formatPrice(res, item.league_goods_price));
		}
		if (displayMode == 2 || displayMode == 3) {
			if (item.league_price_verify == 1) {
				h.d.setVisibility(View.VISIBLE);
				h.e.setVisibility(View.GONE);
				h.d
						.setText(formatPrice(res, item.league_goods_price));
			} else {
				h.d.setVisibility(View.VISIBLE);
				h.e.setVisibility(View.VISIBLE);
				h.d
						.setText(formatPrice(res, item.league_goods_change_price));
				h.e
						.setText(formatPrice(res, item.league_goods_price));
				// Both figures would read the same, so the struck-out original is hidden.
				if (item.league_goods_price == item.league_goods_change_price) {
					h.e.setVisibility(View.GONE);
				}
			}
		} else if (displayMode == -111) {
			h.d.setVisibility(View.GONE);
		}
	}

	private void bindStorage(GoodsListHolder h, int position) {
		Resources res = h.b.getResources();
		Goods item = getItem(position);
		// Storage is shown only in modes 1, 4, 5 and 6.
		if (displayMode == 1 || displayMode == 4 || displayMode == 6
				|| displayMode == 5) {
			h.f.setVisibility(View.VISIBLE);
			h.f.setText(res.getString(R.string.storage,
					item.league_goods_storage));
			if (displayMode == 4) {
				h.f.setTextColor(res.getColor(R.color.white));
			} else {
				// Green only when storage is positive and above the alarm level. For example,
				// storage 10 with alarm 5 is green, and storage 5 with alarm 5 is white.
				h.f.setTextColor(res
						.getColor(item.league_goods_storage > 0
								&& item.league_goods_storage > item.league_goods_storage_alarm ? R.color.green
								: R.color.white));
			}
		} else {
			h.f.setVisibility(View.GONE);
		}
	}

	private void bindButtons(GoodsListHolder h, int position) {
		Resources res = h.b.getResources();
		Goods item = getItem(position);
		// Shows the first button only. Its text follows is_geted: any non-zero value shows the
		// cancel label.
		if (displayMode == -111) {
			h.g_3.setVisibility(View.VISIBLE);
			h.h_3.setVisibility(View.GONE);
			boolean get = item.is_geted != 0;
			h.g_3
					.setText(get ? R.string.cancel_hot_sell
							: 2131099928);
		}
		if (displayMode == 2 || displayMode == 3 || displayMode == -1) {
			h.g_3.setVisibility(View.VISIBLE);
			h.h_3.setVisibility(View.VISIBLE);
			h.g_3.setText(R.string.modify_price);
			h.g_3.setTextColor(res.getColor(R.color.green2));
			h.g_3
					.setBackgroundResource(R.drawable.button_border_green_shape);
			h.h_3.setText(2131099931);
		}
		if (displayMode == 1 || displayMode == 4 || displayMode == 6
				|| displayMode == 5) {
			h.g_3.setVisibility(View.VISIBLE);
			h.h_3.setVisibility(View.VISIBLE);
			h.g_3.setText(R.string.modify_storage);
			h.g_3.setTextColor(res.getColor(R.color.green2));
			h.g_3
					.setBackgroundResource(R.drawable.button_border_green_shape);
			// In storage modes, only the first button is left visible.
			h.h_3.setVisibility(View.GONE);
		}
		if (displayMode == 7) {
			h.g_3.setVisibility(View.GONE);
			h.h_3.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onClick(View v) {
		// Dispatches by view id. Without a listener for that button, the click does nothing.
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
