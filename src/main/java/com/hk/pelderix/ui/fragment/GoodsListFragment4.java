/*
 * Paged goods list that picks its request by sortMode: any negative mode loads promotion goods,
 * while zero or above loads goods sorted by that mode. Results are parsed as MyGoodsListResult,
 * and only non-empty goods lists count as valid. The fragment listens on the default EventBus
 * between onCreate and onDestroy and reloads the list when a NotifyRefresPageEvent arrives.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.MyGoodsListResult;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.NotifyRefresPageEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.HotSellGoodsAdapter;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 商品列表Fragment
 */
public final class GoodsListFragment4 extends BaseListFragment {
	HotSellGoodsAdapter adapter;
	/**
	 * Both start at -1; sortMode below zero selects the promotion request, and categoryId is sent
	 * unchanged in either request.
	 */
	private int sortMode = -1, categoryId = -1;

	@Override
	protected final SimpleResult1 parseResult(String result) {
		return JsonParser.getInstance().parse(result, MyGoodsListResult.class);
	}
	public final void setSortMode(int type) {
		sortMode = type;
		// The adapter exists only after createAdapter, so a mode set earlier does not reach it
		// here; -2 turns on promotion prices.
		if (adapter != null) {
			adapter.setShowPromotionPrice(sortMode == -2);
		}
	}
	@Override
	protected final boolean isResultValid(SimpleResult1 result) {
		MyGoodsListResult data = (MyGoodsListResult) result;
		// An empty goods list is treated as invalid, the same as a missing one.
		return data != null && data.data != null && data.data.goods_list != null && !data.data.goods_list.isEmpty();
	}
	@Override
	protected final List<?> convertToList(SimpleResult1 result) {
		MyGoodsListResult data = (MyGoodsListResult) result;
		// No null checks here; data.data must be non-null.
		return data.data.goods_list;
	}
	@Override
	protected final void configureList() {
		super.configureList();
		findView(R.id.list_root).setBackgroundResource(R.color.sort_layout_bg);
	}
	public final void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	@Override
	protected final void setupEmptyView() {
		super.setupEmptyView();
		ImageView iv = (ImageView) emptyView.findViewById(R.id.empty_icon);
		iv.setImageResource(R.drawable.empty_goods);
	}
	@Override
	protected final String getEmptyHint() {
		return getString(R.string.empty_search_hint);
	}
	@Override
	protected final BaseAdapter createAdapter() {
		adapter = new HotSellGoodsAdapter();
		adapter.setClickListener(new GoodsClickListener(this));
		return adapter;
	}
	@Override
	protected final void requestData() {
		if (sortMode < 0) {
			StoreApi.getPromotionGoods(pageNumber, categoryId, getResponseHandler());
		} else {
			StoreApi.getLeagueGoodsByClass(sortMode, "up", 0, pageNumber, 0, categoryId, getResponseHandler());
		}
	}
	@Override
	protected final void onLoadComplete() {
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * EventBus delivers this on the main thread, so the list refresh can touch views.
	 */
	public final void onEventMainThread(NotifyRefresPageEvent event) {
		refreshData(true);
	}
}
