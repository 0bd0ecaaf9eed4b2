/*
 * Drives a fixed grid of shortcut cells. Each cell takes its title, top icon and optional subtitle
 * from the same position in parallel arrays and a position-keyed map. Cell sizes derive from the
 * screen width, and the layout params are built once and shared. The adapter handles every cell
 * click itself and passes it to one external listener, which reads the clicked position from the
 * view's tag.
 */
package com.hk.pelderix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;

public final class CategoryGridAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> implements
		View.OnClickListener {

	/**
	 * Indexed by adapter position and paired one-to-one with iconIds, so both arrays must keep the
	 * same length and order.
	 */
	private final int[] labelIds = {
			R.string.remote_action_order_today_unconfirmed,
			R.string.remote_action_verify,
			R.string.remote_action_order_today_sale,
			R.string.remote_action_order_today_unashed,
			R.string.remote_action_order_item_today_sold,
			R.string.remote_action_my_profit, R.string.remote_action_hot_sell,
			R.string.goods_no_pass, R.string.my_storage_goods,
			R.string.goods_self_create, R.string.goods_template_storage,
			R.string.add_hot_sell };
	private final int[] iconIds = { R.drawable.unconfirm_btn_bg,
			R.drawable.verify_btn_bg, R.drawable.today_sale_btn_bg,
			R.drawable.untoast_btn_bg, R.drawable.saled_btn_bg,
			R.drawable.remote_action_my_profit, R.drawable.hot_sell_btn_bg,
			R.drawable.ic_fail_goods, R.drawable.icon_storage_list,
			R.drawable.icon_goods, R.drawable.icon_category,
			R.drawable.hot_sell_btn_bg };
	
	/**
	 * Keyed by cell position; positions with no entry show an invisible, empty subtitle.
	 */
	private SparseArray<String> subtitles;
	
	/**
	 * Created on the first onCreateViewHolder call and then reused by every later cell.
	 */
	private ViewGroup.LayoutParams itemLayoutParams;
	private FrameLayout.LayoutParams imageLayoutParams;
	
	private View.OnClickListener clickListener;

	public CategoryGridAdapter() {
		subtitles = new SparseArray<String>();
		clickListener = null;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		int layoutId = R.layout.list_item_member_remote_action;
		GridItemHolder h = null;
		View root = LayoutInflater.from(parent.getContext()).inflate(
				layoutId, parent, false);
		if (itemLayoutParams == null) {
			// Each cell is a third of the screen wide and 1.2 times that tall; on a 1080 px wide
			// screen that is 360 by 432 px.
			itemLayoutParams = new ViewGroup.LayoutParams(
					CommonUtils.getScreenWidth() / 3,
					(int) ((CommonUtils.getScreenWidth() / 3) * 1.2));
		}
		if (imageLayoutParams == null) {
			imageLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			imageLayoutParams.topMargin = CommonUtils.dpToPx(
					MyApplication.getInstance(), 20);
			imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		}
		// Applied on every inflate, so any width or height set in the item layout's root is
		// replaced.
		root.setLayoutParams(itemLayoutParams);
		root.findViewById(R.id.holder).setLayoutParams(imageLayoutParams);
		h = new GridItemHolder(root);
		// Clicks go to this adapter first, so the external listener only hears about cells that
		// have been bound.
		h.itemView.setOnClickListener(this);
		return h;
	}

	@Override
	public final int getItemCount() {
		// Every entry in labelIds becomes a cell, so the grid has a fixed count that does not
		// depend on loaded data.
		return labelIds.length;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		GridItemHolder h = (GridItemHolder) holder;
		// The external listener reads this tag to learn which cell was tapped.
		h.itemView.setTag(R.id.tag_position, position);
		h.titleView.setText(labelIds[position]);
		h.titleView.setCompoundDrawablesWithIntrinsicBounds(0, iconIds[position], 0, 0);
		h.titleView.setCompoundDrawablePadding(CommonUtils.dpToPx(MyApplication.getInstance(), 8));
		// INVISIBLE rather than GONE keeps the subtitle's space, so cells with and without a count
		// line up.
		if (TextUtils.isEmpty(subtitles.get(position))) {
			h.subtitleView.setVisibility(View.INVISIBLE);
		} else {
			h.subtitleView.setVisibility(View.VISIBLE);
		}
		h.subtitleView.setText(subtitles.get(position));
	}
	
	/**
	 * A negative count leaves that cell's subtitle as it is. Counts go to position 0 and position
	 * 4, and only those two cells are rebound. For example, updateSubtitles(3, -1, 7, -1) shows
	 * "3" and "7".
	 */
	public final void updateSubtitles(int unconfirmedCount,
			int unverifiedCount, int unreplyMessages, int notice) {
		if (unconfirmedCount >= 0) {
			subtitles.put(0, unconfirmedCount+"");
			this.notifyItemChanged(0);
		}
		if (unreplyMessages >= 0) {
			subtitles.put(4, unreplyMessages+"");
			this.notifyItemChanged(4);
		}
	}
	
	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public final void onClick(View v) {
		// Views without a position tag, and clicks that arrive while no listener is set, are
		// dropped.
		if (v.getTag(R.id.tag_position) != null && clickListener != null) {
			clickListener.onClick(v);
		}
	}

}
