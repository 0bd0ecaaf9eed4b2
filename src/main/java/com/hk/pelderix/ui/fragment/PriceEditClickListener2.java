/*
 * Opens a price-change dialog for a goods row only when the fragment's listType is 0; other list
 * types ignore the click. The dialog shows the current price to two decimals and formats typed
 * input with PriceTextWatcher4. It passes the input field, goods and position to
 * PriceInputConfirmListener, which validates the input and sends the request.
 */
package com.hk.pelderix.ui.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.CommonUtils;

final class PriceEditClickListener2 implements View.OnClickListener {
	private GoodsManageFragment fragment;

	PriceEditClickListener2(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View view) {
		// listview_position must hold an Integer. Unboxing a missing tag throws.
		int position = (int) view.getTag(R.id.listview_position);
		Goods goods = (Goods) view.getTag(R.id.listview_item);
		switch (fragment.listType) {
			// 价格变动
			case 0:
				LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
				// The layout is inflated without a parent, so layout params are set by hand below
				// to fill the width and centre the content.
				View content = inflater.inflate(R.layout.layout_input_price, null);
				LinearLayout.LayoutParams layoutParams1 =
						new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams1.gravity = Gravity.CENTER;
				content.setLayoutParams(layoutParams1);
				TextView txtCurPrice = (TextView) content.findViewById(R.id.txt_cur_price);
				EditText txtNewPrice = (EditText) content.findViewById(R.id.txt_new_price);
				// The dialog shows goods_price, while the unchanged-price check compares against
				// league_goods_price.
				txtCurPrice.setText(fragment.getString(R.string.format_cur_price,
						CommonUtils.formatDecimal(goods.goods_price, 2)));
				txtNewPrice.addTextChangedListener(new PriceTextWatcher4(fragment));
				// The confirm action is wired as the secondary listener and labelled alt_sure.
				new MessageDialogBuilder()
						.setShowTitle(false)
						.setCustomView(content)
						.setDividerVisible(true)
						.setAltPositiveTextRes(R.string.alt_sure)
						.setSecondaryListener(
								new PriceInputConfirmListener(fragment, txtNewPrice, goods, position))
						.build()
						.show(fragment.getChildFragmentManager(), "showChangeGoodsPriceDialog");
				break;
		}
	}
}
