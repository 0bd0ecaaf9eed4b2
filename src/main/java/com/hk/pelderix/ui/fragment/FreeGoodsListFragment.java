/*
 * Lists the goods fetched with StoreApi.getMyGoodsList with a first argument of 9, and lets the
 * user pick goods and cancel their free delivery. selectedIds is the shared selection:
 * FreeItemClickListener and the EventBus handlers fill or empty it, and FreeCommitCallback removes
 * those goods and clears it after a commit. Events arrive only between onCreate and onDestroy.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.event.ClearGoodsSelectCacheEvent;
import com.hk.pelderix.event.CommitEditGoodsEvent;
import com.hk.pelderix.event.EditStateEvent;
import com.hk.pelderix.event.GoodsSelectEditEvent;
import com.hk.pelderix.event.NotifyRefresPageEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.GoodsCarriageManageActivity;
import com.hk.pelderix.ui.adapter.GoodsAdapter2;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;
import com.hk.pelderix.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 包邮商品管理列表
 * 
 */
public final class FreeGoodsListFragment extends BaseGoodsFragment {

	@Override
	protected final String getTitle() {
		return getString(R.string.manage_goods_tab_free);
	}

	@Override
	protected final void updateSelectionState(int count) {
		if (this.isDetached()) {
			return;
		}
		GoodsCarriageManageActivity activity = (GoodsCarriageManageActivity) this
				.getActivity();
		// A count of 0 disables the activity's edit action, and any positive count enables it.
		activity.setEditEnabled(count > 0);
	}

	@Override
	public final BaseAdapter createAdapter() {
		adapter = new GoodsAdapter2();
		adapter.setItemClickListener(new FreeItemClickListener(this));
		return adapter;
	}

	@Override
	protected final void requestData() {
		StoreApi.getMyGoodsList(9, null,
				pageNumber, null, categoryId, getResponseHandler());
	}

	// ********右侧编辑按钮操作**********************************
	List<Integer> selectedIds= new ArrayList<Integer>();
	/**
	 * Set in createAdapter and used by the event handlers, the click listener and the commit
	 * callback.
	 */
	GoodsAdapter2 adapter;
	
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
	
	public void onEventMainThread(EditStateEvent event) {
		adapter.setVisibilityMode(event.eventState);
	}
	
	public void onEventMainThread(ClearGoodsSelectCacheEvent event) {
		selectedIds.clear();
	}

	public void onEventMainThread(GoodsSelectEditEvent event) {
		adapter.setSelectedState(event.selectState);
		// State 1 means select all, so the ids are rebuilt from every loaded item. Any other state
		// empties the selection.
		if(event.selectState == 1){
			selectedIds.clear();
			for(Goods g:adapter.getItems()){
				selectedIds.add(g.goods_id);
			}
		}else{
			selectedIds.clear();
		}
		
	}
	
	public void onEventMainThread(CommitEditGoodsEvent event) {
		// Both list fragments receive every CommitEditGoodsEvent. This one acts only on action 1.
		if(event.commit_action == 1){
			Logger.logLong(this.getLogTag(), "-----Free--ACTION_COMMIT_FREE_CANCLE");
			// An empty selection sends nothing, which also guarantees that lastIndexOf below finds
			// a comma.
			if(selectedIds != null && selectedIds.size()!=0){
				StringBuilder sb=new StringBuilder();
				for(Integer gid: selectedIds){
		            sb.append(gid).append(",");
		        }
		        // Drops the trailing comma, so ids 3 and 7 go from "3,7," to "3,7".
		        sb.deleteCharAt(sb.lastIndexOf(","));
		        StoreApi.setFreeDelivery(sb.toString(), false, new FreeCommitCallback(this));
			}
		}
	}
	
	public void onEventMainThread(NotifyRefresPageEvent event) {
		// NormalCommitCallback posts this after goods gain free delivery, so they show up in this
		// list.
		refreshData(true);
		Logger.logLong(this.getLogTag(), "-----Free--NotifyRefresPageEvent");
	}
	
}
