/*
 * Handles the reply to the request that turns off free delivery for the goods picked in
 * FreeGoodsListFragment. The fragment's loading view shows while the request runs. A successful
 * reply drops those goods from the list and resets every selection state.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.activity.GoodsCarriageManageActivity;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class FreeCommitCallback extends ApiCallback {
	
	private FreeGoodsListFragment owner;
	
	FreeCommitCallback(FreeGoodsListFragment owner) {
		this.owner=owner;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		SimpleResult1 result = JsonParser.getInstance().parse(response,SimpleResult1.class);
		// isAdded is checked because getString and getActivity need the fragment to still be
		// attached when the reply arrives.
		if (isSuccess(result, owner.getActivity()) && owner.isAdded()) {
			String tip = owner.getString(R.string.setting_free_cancle_success);
			ToastUtils.makeText(owner.getActivity(), tip, Toast.LENGTH_LONG).show();
			// The removal reads selectedIds, so it has to run before the list is cleared below.
			owner.adapter.removeGoodsByIds(owner.selectedIds);
			owner.selectedIds.clear();
			//取消全选状态
			((GoodsCarriageManageActivity)owner.getActivity()).setSelectedState(false);
			owner.adapter.setSelectedState(0);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		owner.showLoading();
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		owner.hideLoading();
	}
}
