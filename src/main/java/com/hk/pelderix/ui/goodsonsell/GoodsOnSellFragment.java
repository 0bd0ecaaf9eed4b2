/*
 * Lists the shop's on-sale goods on top of BaseListFragment's paging and refresh. requestData
 * picks the endpoint by sortType: a negative value loads promotion goods, otherwise goods by that
 * value. Row buttons are wired through the adapter to the edit, delete and offline listeners.
 * Those listeners and their response handlers read adapter, sortType and clickedPosition directly
 * from this fragment. Drag sorting is driven by GoodsSortEvent: status 1 snapshots the id order, 2
 * sends the new order unless it equals the snapshot, and -1 or 4 end sorting.
 */
package com.hk.pelderix.ui.goodsonsell;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.MyGoodsListResult;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.GoodsSortEvent;
import com.hk.pelderix.event.NotifyRefresPageEvent;
import com.hk.pelderix.event.OnlineGoodsChangeEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.GoodsOnSellActivity;
import com.hk.pelderix.ui.fragment.BaseListFragment;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.JsonParser;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class GoodsOnSellFragment extends BaseListFragment {

	/**
	 * Sent with every page request; stays -1 until setPageIndex is called.
	 */
	private int pageIndex = -1;
	/**
	 * Negative values load promotion goods. Exactly -2 also turns on the adapter's sort mode. Zero
	 * or above is passed as the first argument of getLeagueGoodsByClass.
	 */
	int sortType = -1;
	/**
	 * While true, pull-to-refresh is disabled and both the adapter and the drag list get the
	 * sorting state.
	 */
	boolean sorting = false;
	/**
	 * Row of the last edit click, written by GoodsItemClickListener and read when an
	 * OnlineGoodsChangeEvent arrives.
	 */
	int clickedPosition;

	/**
	 * Comma-joined ids captured at sort status 1; requestGoodsSort compares against it to skip an
	 * unchanged order.
	 */
	private String lastSortedIds = null;
	private void requestGoodsSort(List<Goods> list) {
		// For ids 5, 9, 12 the loop builds "5,9,12," and the trailing comma is then deleted,
		// giving "5,9,12". An empty list yields "".
		StringBuilder sb = new StringBuilder();
		for (Goods m_Goods : list) {
			sb.append(m_Goods.id).append(",");
		}
		int lastComma = sb.lastIndexOf(",");
		if (lastComma >= 0) {
			sb.deleteCharAt(lastComma);
		}
		String ids = sb.toString();
		// Unchanged order: end sorting without a request
		if (!TextUtils.isEmpty(ids) && ids.equals(lastSortedIds)) {
			// Status 4 comes back through onEventMainThread, which clears sorting and re-enables
			// refresh.
			EventBus.getDefault().post(new GoodsSortEvent(4));
			return;
		}

		// An empty id string also reaches here, because the equality shortcut needs a non-empty
		// string.
		showLoading();
		StoreApi.getMyGoodsByName(0, null, 1, ids, new SortResultHandler(this));

	}

	/**
	 * goodsId is what the server deletes; position only picks the row removed locally after
	 * success.
	 */
	void showDeleteGoodsDialog(int position, int goodsId) {
		new MessageDialogBuilder()
				.setTitle(getString(R.string.notice))
				.setMessage(getString(R.string.cancle_sale_goods_notice))
				.setPositiveTextRes(R.string.confirm)
				.setNegativeTextRes(R.string.cancel)
				.setShowTitle(true)
				.setPositiveListener(
						new DeleteConfirmListener(this, position, goodsId))
				.build()
				.showDialog(getChildFragmentManager());
	}

	void showOfflineGoodsDialog(int position) {
		new MessageDialogBuilder()
				.setShowTitle(false)
				.setMessageRes(R.string.dialog_msg_confirm_to_remove_goods_from_shelves)
				.setPositiveTextRes(R.string.confirm)
				.setNegativeTextRes(R.string.cancel)
				.setPositiveListener(new OfflineConfirmListener(this, position))
				.build()
				.showDialog(getChildFragmentManager());
	}

	@Override
	protected SimpleResult1 parseResult(String response) {
		return JsonParser.getInstance().parse(response, MyGoodsListResult.class);
	}

	@Override
	protected void onLoadFinished(int pageIndex) {
		super.onLoadFinished(pageIndex);
		// Notifies the activity only while attached. On API 17 and later, where isDestroyed
		// exists, it also requires the activity not to be destroyed. The cast requires the host to
		// be GoodsOnSellActivity.
		if (isAdded()
				&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !getActivity()
						.isDestroyed())) {
			((GoodsOnSellActivity) getActivity()).onGoodsLoaded(null,
					adapter.getGoodsList());

		}
	}

	@Override
	protected boolean isResultValid(SimpleResult1 result) {
		// An empty goods_list is treated as invalid, just like a missing one.
		return result != null && ((MyGoodsListResult) result).data != null
				&& ((MyGoodsListResult) result).data.goods_list != null
				&& !((MyGoodsListResult) result).data.goods_list.isEmpty();
	}

	@Override
	protected List<?> convertToList(SimpleResult1 result) {
		// Unlike isResultValid, an empty list is returned as is; null comes back only when result
		// or data is missing.
		return (MyGoodsListResult) result != null
				&& ((MyGoodsListResult) result).data != null
				? ((MyGoodsListResult) result).data.goods_list
				: null;
	}

	@Override
	protected void clearData() {}

	public void setSortType(int sortType) {
		this.sortType = sortType;
		// If the adapter does not exist yet, only the field is stored.
		if (this.adapter != null) {
			// Sort mode is on only for sortType -2.
			this.adapter.setSortMode(sortType == -2);
		}
	}

	@Override
	protected void configureList() {
		super.configureList();
		findView(R.id.gap_height_view).setBackgroundResource(R.color.amber);

	}

	/**
	 * Drag-sort callbacks are created once per fragment instance and attached to the list in
	 * setupDragList.
	 */
	private com.mobeta.android.dslv.l removeListener = new SortRemoveListener(
			this);

	private com.mobeta.android.dslv.p dropListener = new SortDropListener(
			this);

	private com.mobeta.android.dslv.h touchListener = new SortTouchListener(
			this);
	@Override
	protected void setupDragList() {
		// The cast requires the layout's list to be a DragSortListView.
		DragSortListView listView = (DragSortListView) this.listView;
		DragSortController controller = new DragSortController(
				listView);
		controller.c(R.id.drag_handle);
		controller.b(false);
		controller.a(1);
		controller.b(1);
		controller.e(getResources().getColor(R.color.window_background));
		listView.a(controller);
		listView.setOnTouchListener(controller);
		listView.a(removeListener);
		listView.a(dropListener);
		listView.a(touchListener);

		// Taps on the row itself go here, separately from the row buttons wired in createAdapter.
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_goods_right_sort_list;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	@Override
	protected BaseAdapter createAdapter() {
		// Stored in the field as well as returned, because the package's listeners and handlers
		// use fragment.adapter.
		adapter = new OnSellGoodsAdapter();
		adapter.setEditClickListener(new GoodsItemClickListener(this));
		adapter.setDeleteClickListener(new DeleteClickListener(this));
		adapter.setOfflineClickListener(new OfflineClickListener(this));
		return adapter;
	}

	@Override
	protected void setupEmptyView() {
		super.setupEmptyView();
		((ImageView) emptyView.findViewById(R.id.empty_icon)).setImageResource(R.drawable.logo_tkb);
	}
	@Override
	protected void requestData() {
		// pageNumber comes from BaseListFragment; pageIndex is this fragment's own value.
		if (sortType < 0) {
			StoreApi.getPromotionGoods(pageNumber, pageIndex, getResponseHandler());

		} else {
			StoreApi.getLeagueGoodsByClass(sortType, "up", 0, pageNumber, 0, pageIndex,
					getResponseHandler());
		}
	}
	@Override
	protected String getTitle() {
		return getString(R.string.on_sale_goods);
	}

	public int getSortType() {
		return sortType;
	}

	OnSellGoodsAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration lasts from onCreate until onDestroy and covers the three onEventMainThread
		// handlers below.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	public void onEventMainThread(GoodsSortEvent event) {
		// Any other status leaves sorting unchanged but still reapplies the state after the
		// switch.
		switch (event.sort_status) {
		case -1:
			sorting = false;
			break;

		case 1:
			sorting = true;
			if (adapter != null) {
				StringBuilder sb = new StringBuilder();
				// Uses the same id format as requestGoodsSort, so an untouched order compares
				// equal there.
				for (Goods m_Goods : adapter.getGoodsList()) {
					sb.append(m_Goods.id).append(",");
				}
				int lastComma = sb.lastIndexOf(",");
				if (lastComma >= 0) {
					sb.deleteCharAt(lastComma);
				}
				lastSortedIds = sb.toString();
			}

			break;
		case 2:
			sorting = true;
			// sorting stays true until a status 4 or -1 event arrives.
			requestGoodsSort(adapter.getGoodsList());
			break;
		case 4:
			sorting = false;
			break;
		}
		// Applied after every status, so refresh, adapter and list always reflect the same sorting
		// value.
		refreshLayout.setEnabled(!sorting);
		adapter.setSorting(sorting);
		((DragSortListView) listView).a(sorting);

	}

	public void onEventMainThread(NotifyRefresPageEvent event) {
		refreshData(true);
	}

	public void onEventMainThread(OnlineGoodsChangeEvent event) {
		// Writes the edited values into the row from the last edit click instead of reloading the
		// list.
		adapter.updateGoods(listView, clickedPosition, event.price,
				event.c_name,event.goods_storage,event.goodsSize);
	}
}
