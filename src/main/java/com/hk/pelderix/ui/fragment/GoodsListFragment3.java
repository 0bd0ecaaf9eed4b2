/*
 * Paged goods list built on BaseListFragment. requestData fetches one page of rich goods, and
 * parseResult decodes it as RichGoodsListResult. isResultValid rejects a null result or a null or
 * empty data list, and convertToList passes the data to the base class for the adapter built in
 * createAdapter. Tapping a row opens its detail page.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.BaseAdapter;

import com.hk.pelderix.entity.RichGoodsListResult;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.GoodsListAdapter3;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import java.util.List;

/**
 * 商品列表
 */
public final class GoodsListFragment3 extends BaseListFragment {
	private GoodsListAdapter3 adapter;

	@Override protected SimpleResult1 parseResult(String json) {
		return JsonParser.getInstance().parse(json, RichGoodsListResult.class);
	}

	@Override protected boolean isResultValid(SimpleResult1 serverResult) {
		RichGoodsListResult result = (RichGoodsListResult) serverResult;
		return result != null && result.data != null && !result.data.isEmpty();
	}

	@Override protected List<?> convertToList(SimpleResult1 serverResult) {
		RichGoodsListResult result = (RichGoodsListResult) serverResult;
		return result.data;
	}

	@Override protected void configureList() {
		super.configureList();
		// Rows are separated by 12dp, converted to pixels for the current screen density.
		listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 12));
	}

	@Override protected BaseAdapter createAdapter() {
		adapter = new GoodsListAdapter3();
		adapter.setClickListener(new GoodsItemClickListener3(this));
		return adapter;
	}

	@Override protected void requestData() {
		StoreApi.getRichGoodsList(pageNumber, getResponseHandler());
	}
}
