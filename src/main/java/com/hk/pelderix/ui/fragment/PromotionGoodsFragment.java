/*
 * Paged list of promotion goods filtered by categoryId, with refresh enabled. convertToList also
 * stores the response's promotion_class as promotionCategories, which PromotionClickListener
 * reads, while adapter is read by ScrollToGoodsCallback to drop a row after a promotion is closed.
 * Each row gets a promotion button and a close button, wired in createAdapter. A
 * SaleGoodsModifyEvent from the default EventBus reloads the list.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.MyGoodsListResult;
import com.hk.pelderix.entity.PromotionCategory;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.SaleGoodsModifyEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.GoodsAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 促销商品列表Fragment
 */
public final class PromotionGoodsFragment extends BaseListFragment {
	GoodsAdapter adapter;
	/**
	 * Replaced on every converted page; stays null until the first one.
	 */
	List<PromotionCategory> promotionCategories;
	/**
	 * Never changed here, so requests always send -1.
	 */
	private int categoryId = -1;

	@Override
	protected final SimpleResult1 parseResult(String result) {
		return JsonParser.getInstance().parse(result, MyGoodsListResult.class);
	}
	@Override
	protected final boolean isResultValid(SimpleResult1 result) {
		MyGoodsListResult data = (MyGoodsListResult) result;
		return data != null && data.data != null && data.data.goods_list != null && !data.data.goods_list.isEmpty();
	}
	@Override
	protected final List<?> convertToList(SimpleResult1 result) {
		MyGoodsListResult data = (MyGoodsListResult) result;
		if (data != null && data.data != null) {
			promotionCategories = data.data.promotion_class;
			return data.data.goods_list;
		}
		// Null signals no list when the response or its data is missing.
		return null;
	}
	@Override
	protected final void configureList() {
		super.configureList();
		// Half a dp, converted to pixels for this screen's density.
		listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 0.5f));
	}
	@Override
	protected final String getEmptyHint() {
		return getString(R.string.empty_hint);
	}
	@Override
	protected final BaseAdapter createAdapter() {
		adapter = new GoodsAdapter();
		adapter.setOnFirstClickListener(new PromotionClickListener(this));
		adapter.setOnSecondClickListener(new DeleteClickListener2(this));
		return adapter;
	}
	@Override
	protected final void requestData() {
		StoreApi.getPromotionGoods(pageNumber, categoryId, getResponseHandler());
	}
	@Override
	protected final boolean isRefreshEnabled() {
		return true;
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
	public final void onEventMainThread(SaleGoodsModifyEvent event) {
		// Redraws the current rows before the reload request is sent.
		adapter.notifyDataSetChanged();
		refreshData(true);
	}
}
