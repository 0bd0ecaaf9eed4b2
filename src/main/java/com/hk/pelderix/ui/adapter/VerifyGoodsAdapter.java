/*
 * Lists goods under review by supplying a flat row layout, a holder and a bind step to
 * BaseGoodsAdapter. Each row shows the item's verify message, and the whole message group is
 * hidden when the message is empty. The row's change view is tagged with position and item. Clicks
 * run the base handling first and then go to the external listener.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.base.BaseGoodsAdapter;
import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

public final class VerifyGoodsAdapter extends BaseGoodsAdapter {

	private View.OnClickListener clickListener;

	public VerifyGoodsAdapter() {
	}

	@Override
	protected final BaseGoodsHolder createViewHolder() {
		return new VerifyHolder();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_goods_flat;
	}

	@Override
	protected final void initViews(View rootView, BaseGoodsHolder holder) {
		VerifyHolder rowHolder = (VerifyHolder) holder;
		rowHolder.messageView = (TextView) findView(rootView,
				R.id.message_view);
		rowHolder.groupView = findView(rootView, R.id.message_group_view);
		rowHolder.actionView = (TextView) findView(rootView, R.id.item_change);
	}

	@Override
	protected final void bindData(BaseGoodsHolder holder, Goods item,
			int position, Resources res) {
		VerifyHolder rowHolder = (VerifyHolder) holder;
		rowHolder.messageView.setText(item.league_goods_verify_msg);
		// Hiding the group instead of only the text removes the empty message area from rows that
		// have no message.
		rowHolder.groupView
				.setVisibility(TextUtils.isEmpty(item.league_goods_verify_msg) ? View.GONE
						: View.VISIBLE);
		// The listener reads these tags to learn which row and which goods item the tap belongs
		// to.
		rowHolder.actionView.setTag(R.id.tag_position, position);
		rowHolder.actionView.setTag(R.id.tag_data, item);
		rowHolder.actionView.setOnClickListener(this);
	}

	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public final void onClick(View v) {
		// The base handling runs first; the listener then gets every click routed to this adapter,
		// tagged or not.
		super.onClick(v);
		if (clickListener != null) {
			clickListener.onClick(v);
		}
	}

}
