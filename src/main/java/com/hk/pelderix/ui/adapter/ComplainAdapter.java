/*
 * Renders complaint rows with buyer and order details, time, text and a grid of evidence images
 * that is rebuilt on each bind. The buyer mobile is stored on the call view under the adapter_item
 * tag, so the host's call listener can read the number from the clicked view. The image size is
 * computed once from the screen width and shared by every image view the adapter creates.
 */
package com.hk.pelderix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Complain.DatasBean.ComplainListBean;
import com.hk.pelderix.util.CommonUtils;

/**
 * 投诉列表适配器
 */
public final class ComplainAdapter extends BaseListAdapter<ComplainListBean> {

	private View.OnClickListener callClickListener;
	/**
	 * Computed on the first bind that reaches it and reused for every later image.
	 */
	private LinearLayout.LayoutParams itemLayoutParams;

	public void setCallClickListener(View.OnClickListener listener) {
		this.callClickListener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ComplainViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complain, parent, false);
			holder = new ComplainViewHolder();
			holder.buyerNameView = (TextView) convertView.findViewById(R.id.complain_text_buyer_name);
			holder.orderSnView = (TextView) convertView.findViewById(R.id.complain_text_order_sn);
			holder.datetimeView = (TextView) convertView.findViewById(R.id.complain_text_datetime);
			holder.contentView = (TextView) convertView.findViewById(R.id.complain_text_content);
			holder.mobileView = (TextView) convertView.findViewById(R.id.complain_text_mobile);
			holder.callView = (TextView) convertView.findViewById(R.id.complain_text_call);
			holder.picsGrid = (GridLayout) convertView.findViewById(R.id.complain_grid);
			convertView.setTag(holder);
		} else {
			holder = (ComplainViewHolder) convertView.getTag();
		}

		ComplainListBean item = getItem(position);
		if (item != null) {
			// Without order info, the fields and the call tag are cleared and the call listener is
			// removed, so a recycled row keeps no other complaint's number.
			if (item.order_info != null) {
				holder.buyerNameView.setText(item.order_info.buyer_name);
				holder.orderSnView.setText(parent.getContext().getString(R.string.format_text_order_sn_3, item.order_info.order_sn));
				holder.mobileView.setText(parent.getContext().getString(R.string.format_text_buyer_mobile, item.order_info.mobile));
				holder.callView.setTag(R.id.adapter_item, item.order_info.mobile);
				holder.callView.setOnClickListener(callClickListener);
			} else {
				holder.buyerNameView.setText("");
				holder.orderSnView.setText("");
				holder.mobileView.setText("");
				holder.callView.setTag(R.id.adapter_item, null);
				holder.callView.setOnClickListener(null);
			}

			holder.datetimeView.setText(item.complain_datetime);
			holder.contentView.setText(item.complain_content);

			// Integer division rounds down. For example, a 1080px screen with 40dp equal to 120px
			// gives (1080 - 120) / 3 = 320px squares.
			if (itemLayoutParams == null) {
				// three square images per row
				int size = (CommonUtils.getScreenWidth() - CommonUtils.dpToPx(parent.getContext(), 40.0F)) / 3;
				itemLayoutParams = new LinearLayout.LayoutParams(size, size);
			}

			if (item.complain_pics != null && !item.complain_pics.isEmpty()) {
				// Old children are removed first, because a recycled row would otherwise keep the
				// previous complaint's images.
				holder.picsGrid.removeAllViews();
				for (int i = 0; i < item.complain_pics.size(); i++) {
					// Inflated with no parent, so the layout attributes on the XML root are not
					// applied and the grid gives the view default layout params.
					View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complain_evidence, null);
					ImageView imageView = (ImageView) view.findViewById(R.id.complain_image);
					View lineView = view.findViewById(R.id.divider_top);
					// The divider is shown only above images after the first one.
					if (i > 0)
						lineView.setVisibility(View.VISIBLE);
					else
						lineView.setVisibility(View.GONE);
					imageView.setLayoutParams(itemLayoutParams);
					CommonUtils.loadImage(imageView, item.complain_pics.get(i));
					holder.picsGrid.addView(view);
				}
				holder.picsGrid.setVisibility(View.VISIBLE);
			} else
				holder.picsGrid.setVisibility(View.GONE);
		}
		return convertView;
	}
}
