/*
 * Handles the reply to the request that grants free delivery to the goods picked in
 * NormalGoodsListFragment, with the fragment's loading view shown while it runs. On success the
 * goods leave this list and all selection state is reset. A NotifyRefresPageEvent then makes
 * FreeGoodsListFragment reload so the goods appear there.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.NotifyRefresPageEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.activity.GoodsCarriageManageActivity;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class NormalCommitCallback extends ApiCallback {

	private NormalGoodsListFragment owner;
	
	NormalCommitCallback(NormalGoodsListFragment owner) {
		this.owner=owner;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		SimpleResult1 result = JsonParser.getInstance().parse(response,SimpleResult1.class);
		// isAdded guards getString and getActivity against a reply that comes after the fragment
		// has left its activity.
		if (isSuccess(result, owner.getActivity()) && owner.isAdded()) {
			String returnstring = owner.getString(R.string.setting_free_success);
			ToastUtils.makeText(owner.getActivity(), returnstring, Toast.LENGTH_LONG).show();
			// The removal reads selectedIds, so it must run before the list is cleared.
			owner.adapter.removeGoodsByIds(owner.selectedIds);
			owner.selectedIds.clear();
			//取消全选状态
			((GoodsCarriageManageActivity)owner.getActivity()).setSelectedState(false);
			owner.adapter.setSelectedState(0);
			
			// Posted only after the local list and selection are reset.
			EventBus.getDefault().post(new NotifyRefresPageEvent());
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
