/*
 * Lists goods fetched with type 7 and the inherited category, using a GoodsTimeAdapter whose click
 * listener drives the delete flow. It reloads from the first page whenever
 * CreateOrModifyGoodsSuccessEvent is posted.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.event.CreateOrModifyGoodsSuccessEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.GoodsTimeAdapter;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;

import de.greenrobot.event.EventBus;

public final class ShelfGoodsFragment extends BaseGoodsFragment {

	/**
	 * Written by DeleteClickListener and read by DeleteConfirmListener and DeleteResponseCallback;
	 * together with selectedPosition it holds the last tapped row until another tap replaces it.
	 */
	int selectedGoodsId;

	int selectedPosition;

	GoodsTimeAdapter adapter;

	@Override
	protected BaseAdapter createAdapter() {
		adapter = new GoodsTimeAdapter();
		adapter.setClickListener(new DeleteClickListener(this));
		return adapter;
	}

	@Override
	protected void requestData() {
		// Empty strings are passed for the two text filters of the request.
		StoreApi.getMyGoodsList(7, "", pageNumber,
				"", categoryId, getResponseHandler());
	}

	@Override
	protected String getTitle() {
		return getString(R.string.tab_goods);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(CreateOrModifyGoodsSuccessEvent event) {
		refreshData(true);
	}

}
