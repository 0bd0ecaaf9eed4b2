/*
 * Lists the goods fetched with StoreApi.getMyGoodsList with a first argument of 10, and lets the
 * user pick goods and grant them free delivery. NormalItemClickListener and the EventBus handlers
 * maintain selectedIds. A CommitEditGoodsEvent with action 0 sends them, and NormalCommitCallback
 * then removes the goods and clears the selection. Events arrive only between onCreate and
 * onDestroy.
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
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.GoodsCarriageManageActivity;
import com.hk.pelderix.ui.adapter.GoodsAdapter2;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;
import com.hk.pelderix.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 正常商品管理列表
 * 
 */
public final class NormalGoodsListFragment extends BaseGoodsFragment {

	@Override
	protected final String getTitle() {
		return getString(R.string.manage_goods_tab_normal);
	}

	@Override
	protected final void updateSelectionState(int count) {
		if ( !this.isAdded()) {
			return;
		}
		GoodsCarriageManageActivity activity = (GoodsCarriageManageActivity) this
				.getActivity();
		// Edit is enabled only for a positive count; 0 disables it.
		activity.setEditEnabled(count > 0);
	}

	@Override
	public final BaseAdapter createAdapter() {
		adapter = new GoodsAdapter2();
		adapter.setItemClickListener(new NormalItemClickListener(this));
		return adapter;
	}

	@Override
	protected final void requestData() {
		StoreApi.getMyGoodsList(10,
				null, pageNumber, null, categoryId, getResponseHandler());

	}
	
	// ********右侧编辑按钮操作**********************************
	List<Integer> selectedIds= new ArrayList<Integer>();
	/**
	 * Created in createAdapter and shared with NormalItemClickListener and NormalCommitCallback.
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
		// State 1 selects all, so every loaded item's id is collected. Any other state empties the
		// selection.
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
		// FreeGoodsListFragment receives this event too and handles action 1. This fragment
		// handles only 0.
		if(event.commit_action == 0){
			Logger.logLong(this.getLogTag(), "-----Normal--ACTION_COMMIT_FREE");
			// An empty selection sends nothing, which also means lastIndexOf below always finds a
			// comma.
			if(selectedIds != null && selectedIds.size()!=0){
				StringBuilder sb=new StringBuilder();
				for(Integer gid: selectedIds){
		            sb.append(gid).append(",");
		        }
		        // Removes the trailing comma, turning ids 4 and 9 from "4,9," into "4,9".
		        sb.deleteCharAt(sb.lastIndexOf(","));
		        StoreApi.setFreeDelivery(sb.toString(), true, new NormalCommitCallback(this));
			}
		}
	}
}
