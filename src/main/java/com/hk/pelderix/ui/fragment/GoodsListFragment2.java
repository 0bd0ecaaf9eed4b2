/*
 * Shows one paged goods list whose behaviour is chosen by an int listType read from its arguments.
 * Type -111 lists source goods parsed as GoodsListResult, and every other type lists the seller's
 * own goods parsed as MyGoodsListResult. BaseListFragment drives loading through requestData,
 * parseResult, isResultValid and convertToList. The static helpers build the price, inventory and
 * delete dialogs and send the matching StoreApi calls, whose callbacks update the adapter field.
 * Row buttons feed GoodsItemClickListener2 and ItemActionClickListener, and EventBus carries
 * tab-count refreshes and online-state changes between this list and other screens.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestHandle;
import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.GoodsListResult;
import com.hk.pelderix.entity.MyGoodsListResult;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.GoodsBecomeOnlineEvent;
import com.hk.pelderix.event.RefreshGoodsTabCountEvent;
import com.hk.pelderix.event.UpdateMyGoodsTabTextEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.GoodsSearchActivity;
import com.hk.pelderix.ui.activity.PageView;
import com.hk.pelderix.ui.adapter.GoodsListAdapter;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class GoodsListFragment2 extends BaseListFragment implements
		View.OnClickListener, PageView {

	private static final String KEY_TYPE = "EXTRA_TYPE";

	private static final String KEY_STORAGE = "EXTRA_STORAGE_TYPE";

	private static final String KEY_CATEGORY = "EXTRA_CATEGORY_ID";

	private static final String KEY_SEARCH = "EXTRA_IN_SEARCH_MODE";

	/**
	 * Only KEY_TYPE is set here; onCreate keeps the field defaults for the storage, category and
	 * search keys when they are absent.
	 */
	public static GoodsListFragment2 newInstance(int type) {
		GoodsListFragment2 fragment = new GoodsListFragment2();
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_TYPE, type);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Sends the new price and hands ModifyPriceCallback the goods id, price and row position for
	 * the reply.
	 */
	static void modifyPrice(GoodsListFragment2 fragment, int goodsId,
			float price, int position) {
		StoreApi.changePrice(goodsId, price, new ModifyPriceCallback(fragment,
				goodsId, price, position));
	}

	/**
	 * Reached from RemoveConfirmListener for listType -1; DeleteGoodsCallback removes the row at
	 * position when the server confirms.
	 */
	static void deleteGoods(GoodsListFragment2 fragment, int goodsId,
			int position) {
		StoreApi.deleteGoods(goodsId, new DeleteGoodsCallback(fragment,
				goodsId, position));
	}

	/**
	 * The stock number arrives already parsed by InventoryConfirmListener, and ModifyStockCallback
	 * decides per listType how the row changes on success.
	 */
	static void modifyStorage(GoodsListFragment2 fragment, int goodsId,
			int storageNum, int position) {
		StoreApi.editStorage(goodsId, storageNum, new ModifyStockCallback(
				fragment, goodsId, storageNum, position));
	}

	static void showChangeGoodsPriceDialog(GoodsListFragment2 fragment,
			int position, Goods goods) {
		// The layout is inflated with a null parent, so its layout params are set by hand before
		// the view goes into the dialog.
		View root = LayoutInflater.from(fragment.getContext()).inflate(
				R.layout.layout_update_price, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		root.setLayoutParams(params);
		TextView tvPrice = (TextView) root.findViewById(R.id.tv_price);
		EditText etPrice = (EditText) root.findViewById(R.id.et_price);
		// The current price is shown to two decimals; PriceInputListener is given etPrice, the
		// goods and the position for the secondary button.
		tvPrice.setText(fragment.getString(R.string.modify_price_origin_price,
				CommonUtils.formatDecimal(goods.league_goods_price, 2)));
		etPrice.addTextChangedListener(new PriceTextWatcher2(fragment));
		new MessageDialogBuilder()
				.setCanceledOnTouchOutside(false)
				.setCustomView(root)
				.setSecondDividerVisible(true)
				.setAltPositiveTextRes(R.string.btn_ok)
				.setSecondaryListener(
						new PriceInputListener(fragment, etPrice, goods, position))
				.build()
				.show(fragment.getChildFragmentManager(),
						"showChangeGoodsPriceDialog");
	}

	static void showDeleteDialog(GoodsListFragment2 fragment, int position,
			Goods goods, int messageId) {
		// The dialog is tagged with getLogTag(), so each list type shows it under its own fragment
		// tag.
		new MessageDialogBuilder()
				.setCanceledOnTouchOutside(false)
				.setMessageRes(messageId)
				.setNegativeTextRes(R.string.btn_cancel)
				.setPositiveTextRes(R.string.btn_delete)
				.setPositiveListener(
						new RemoveConfirmListener(fragment, goods, position))
				.build()
				.show(fragment.getChildFragmentManager(), fragment.getLogTag());
	}

	static void setGoodsOffline(GoodsListFragment2 fragment, Goods goods,
			int position) {
		StoreApi.setGoodsDown(goods.goods_id, new GoodsOfflineCallback(
				fragment, goods, position));
	}

	static void deleteSpecialGoods(GoodsListFragment2 fragment, int goodsId,
			int position) {
		// Used for list types 2 and 3 in place of the plain deleteGoods call.
		StoreApi.deleteSpecialGoods(goodsId, new DeleteGoodsCallback2(
				fragment, goodsId, position));
	}

	static void showModifyGoodsInventoryDialog(GoodsListFragment2 fragment,
			int position, Goods goods) {
		View root = LayoutInflater.from(fragment.getContext()).inflate(
				R.layout.layout_update_inventory, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		root.setLayoutParams(params);
		EditText etUnits = (EditText) root.findViewById(R.id.et_units);
		// A zero or negative stock leaves the field empty instead of prefilling it. For example, a
		// stock of 0 shows a blank box and a stock of 12 prefills "12".
		etUnits.setText(goods.league_goods_storage > 0 ? String
				.valueOf(goods.league_goods_storage) : "");
		// Every edit of the field passes through StorageTextWatcher2, which runs
		// CommonUtils.filterNumber on it.
		etUnits.addTextChangedListener(new StorageTextWatcher2(fragment));
		new MessageDialogBuilder()
				.setCanceledOnTouchOutside(false)
				.setCustomView(root)
				.setSecondDividerVisible(true)
				.setAltPositiveTextRes(R.string.btn_ok)
				.setSecondaryListener(
						new InventoryConfirmListener(fragment, etUnits, goods,
								position))
				.build()
				.show(fragment.getChildFragmentManager(),
						"showModifyGoodsInventoryDialog");
	}

	/**
	 * Read from KEY_STORAGE. For listType -111, 0 sets the awarded flag and 1 sets the organized
	 * flag of the source request; the default -1 sets neither.
	 */
	private int storageType = -1;

	GoodsListAdapter adapter;

	/**
	 * Selects parsing, request, buttons and dialogs. It is package-visible so the listeners and
	 * callbacks can branch on it, and it stays 0 when no argument is given.
	 */
	int listType = 0;

	int categoryId = 0;

	private boolean inSearchMode = false;

	private String keyword = null;

	/**
	 * Handle of the latest list request, kept so refresh() can cancel one still running before
	 * starting over.
	 */
	private RequestHandle pendingRequest = null;

	private void updateEmptyView() {
		// Hides the empty view only in search mode while no keyword is set, so a search screen
		// with no query does not show it.
		if (emptyView != null && inSearchMode && TextUtils.isEmpty(keyword)) {
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	protected SimpleResult1 parseResult(String responseString) {
		Class<? extends SimpleResult1> clazz;
		if (listType == -111) {
			clazz = GoodsListResult.class;
		} else {
			clazz = MyGoodsListResult.class;
		}
		return JsonParser.getInstance()
				.parse(responseString, clazz);
	}

	@Override
	public void reset() {
		adapter.clear();
		updateEmptyView();
	}

	@Override
	protected void onResponse(int statusCode, Header[] headers,
			String responseString, boolean isRequestSuccess) {
		super.onResponse(statusCode, headers, responseString,
				isRequestSuccess);
		updateEmptyView();
	}

	@Override
	protected boolean isResultValid(SimpleResult1 result) {
		// For own-goods types this also posts the tab text event. With items it reports
		// data.total_num, otherwise the adapter's current count: an empty page after 20 loaded
		// rows reports 20. It then asks GoodsTabsFragment to reload counts from the server.
		boolean hasItems = false;
		if (listType == -111) {
			GoodsListResult result2 = (GoodsListResult) result;
			hasItems = (result2 != null && result2.data != null && !result2.data
					.isEmpty());
		} else {
			MyGoodsListResult result2 = (MyGoodsListResult) result;
			hasItems = (result2 != null && result2.data != null
					&& result2.data.goods_list != null && !result2.data.goods_list
					.isEmpty());
			int totalCount = hasItems ? result2.data.total_num
					: adapter.getCount();
			EventBus.getDefault().post(
					new UpdateMyGoodsTabTextEvent(listType, totalCount));
			EventBus.getDefault().post(new RefreshGoodsTabCountEvent());
		}
		return hasItems;
	}

	@Override
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	protected List<?> convertToList(SimpleResult1 response) {
		// Must agree with parseResult, since the cast relies on the same listType test having
		// chosen the result class.
		if (listType == -111) {
			return ((GoodsListResult) response).data;
		} else {
			return ((MyGoodsListResult) response).data.goods_list;
		}
	}

	@Override
	protected void configureList() {
		super.configureList();
		listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 0.5f));
	}

	@Override
	protected BaseAdapter createAdapter() {
		adapter = new GoodsListAdapter();
		adapter.setDisplayMode(listType);
		adapter.setFirstButtonListener(new GoodsItemClickListener2(this));
		adapter.setSecondButtonListener(new ItemActionClickListener(this));
		return adapter;
	}

	@Override
	public void refresh() {
		// The earlier request is stopped first, so its reply is not processed alongside the fresh
		// first page that refreshData(true) requests.
		if (pendingRequest != null) {
			pendingRequest.cancel(true);
		}
		refreshData(true);
	}

	@Override
	protected void requestData() {
		if (listType == -111) {
			// Only storageType 0 or 1 turns on a filter; any other value, such as the default -1,
			// sends both flags as false.
			boolean awarded = storageType == 0;
			boolean organized = storageType == 1;
			pendingRequest = StoreApi.getSourceGoodsList(
					categoryId, keyword, pageNumber,
					awarded, organized, getResponseHandler());
		} else {
			// Own-goods lists pass listType as the type filter and null for the extra argument.
			pendingRequest = StoreApi.getMyGoodsByName(listType,
					keyword, pageNumber, null, getResponseHandler());
		}
	}

	@Override
	protected void loadMoreIfNeeded() {
		// Search mode never loads further pages, in line with isLoadMoreEnabled.
		if (!inSearchMode) {
			super.loadMoreIfNeeded();
		}
	}

	@Override
	public String getLogTag() {
		// The title comes from the application context. Unknown types fall back to the number
		// itself, so type 7 gives the tag GoodsListFragment2_7.
		Context context = MyApplication.getInstance();
		String title;
		switch (listType) {
		case -111:
			title = "商品库";
			break;
		case -1:
			title = context.getString(R.string.my_goods_type_selling);
			break;
		case 1:
			title = context.getString(R.string.tab_shelf);
			break;
		case 2:
			title = context.getString(R.string.my_goods_type_reviewing);
			break;
		case 3:
			title = context.getString(R.string.my_goods_type_abandon);
			break;
		case 4:
			title = context.getString(R.string.tab_not_pass);
			break;
		case 5:
			title = context.getString(R.string.my_goods_type_promotion);
			break;
		case 6:
			title = context.getString(R.string.tab_unchecked);
			break;
		default:
			title = String.valueOf(listType);
			break;
		}
		return getClass().getSimpleName() + "_" + title;
	}

	@Override
	protected boolean isLoadMoreEnabled() {
		// Type 5 lists never page, and search mode disables paging for every type.
		return !inSearchMode && listType != 5;
	}

	@Override
	protected boolean isRefreshEnabled() {
		return !inSearchMode;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Both the title-bar button and the search box open GoodsSearchActivity with this
		// fragment's own arguments as extras.
		case R.id.b20_btn_right:
		case R.id.stv_search:
			Intent intent = new Intent(getActivity(),
					GoodsSearchActivity.class);
			intent.putExtras(getArguments());
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Arguments are copied into the fields before super.onCreate, so the fields hold their
		// configured values by the time it runs.
		Bundle bundle = getArguments();
		if (bundle != null) {
			listType = bundle.getInt(KEY_TYPE, listType);
			storageType = bundle.getInt(KEY_STORAGE, storageType);
			categoryId = bundle.getInt(KEY_CATEGORY, categoryId);
			inSearchMode = bundle.getBoolean(KEY_SEARCH, inSearchMode);
		}
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(GoodsBecomeOnlineEvent event) {
		// Scans all rows and marks each one whose goods id matches the event as added, redrawing
		// only that row's buttons.
		for (int i = 0; i < adapter.getItems().size(); i++) {
			int goods_id = ((Goods) adapter.getItem(i)).goods_id;
			if (goods_id == event.goodsId) {
				((Goods) adapter.getItem(i)).is_geted = 1;
				adapter.refreshButtons(listView, i);
			}
		}
	}

}
