/*
 * One paged goods list of the management screen, whose behaviour depends on listType, read from
 * the "EXTRA_TYPE" argument in onCreate. listType picks the title, the request parameters and the
 * mode of GoodsManageAdapter. The adapter's four row buttons are wired to listeners that share
 * this fragment's package-private adapter, categoryId, listType and promotionCategories. The
 * fragment listens on the EventBus for sort and sale-modify events, and for list type 0 it reports
 * each loaded page to its GoodsOnSellActivity.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.GoodsListEnhanceResult;
import com.hk.pelderix.entity.PromotionCategory;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.GoodsSortCompleteEvent;
import com.hk.pelderix.event.SaleGoodsModifyEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.GoodsOnSellActivity;
import com.hk.pelderix.ui.adapter.GoodsManageAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 商品列表
 */
public final class GoodsManageFragment extends BaseListFragment {
	@Override
	protected SimpleResult1 parseResult(String json) {
		return JsonParser.getInstance().parse(json, GoodsListEnhanceResult.class);
	}

	/**
	 * Stays -1 until setCategoryId is called. It is sent with list requests and stamped onto goods
	 * in row actions.
	 */
	int categoryId = -1;
	private String sellerId;
	GoodsManageAdapter adapter;
	/**
	 * Stays -1 until onCreate reads EXTRA_TYPE. It must be set before createAdapter runs, because
	 * the adapter's mode is fixed there.
	 */
	int listType = -1;
	List<PromotionCategory> promotionCategories;

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setPromotionCategories(List<PromotionCategory> promotionCategories) {
		this.promotionCategories = promotionCategories;
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Calls b_ on the adapter whenever the page becomes visible, so the adapter must already
		// exist at that point.
		if (isVisibleToUser) {
			adapter.b_();
		}
	}

	@Override protected boolean isResultValid(SimpleResult1 serverResult) {
		GoodsListEnhanceResult result = (GoodsListEnhanceResult) serverResult;
		return result != null &&
				result.data != null &&
				result.data.goods_list != null &&
				!result.data.goods_list.isEmpty();
	}

	@Override protected List<?> convertToList(SimpleResult1 serverResult) {
		GoodsListEnhanceResult result = (GoodsListEnhanceResult) serverResult;
		// Unlike isResultValid, this returns null for a null result or null data instead of
		// failing, and it returns an empty goods_list as is.
		return result != null && result.data != null ? result.data.goods_list : null;
	}

	@Override protected void configureList() {
		super.configureList();
		findView(R.id.list_root).setBackgroundResource(R.drawable.bg_gray);
		listView.setBackgroundResource(R.drawable.bg_gray);
		// Half a dp, converted through dpToPx, gives hairline dividers between rows.
		listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 0.5f));
	}

	public void removeGoodsById(int goodsId) {
		// Walks the adapter items by index and removes each one whose goods_id matches, calling b_
		// after each removal.
		for (int i = 0; i < adapter.getItems().size(); i++) {
			Goods goods = (Goods) adapter.getItems().get(i);
			if (goods.goods_id == goodsId) {
				adapter.removeItem(i);
				adapter.b_();
			}
		}
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	@Override
	protected void setupEmptyView() {
		super.setupEmptyView();
		ImageView imageView = (ImageView) emptyView.findViewById(R.id.empty_icon);
		imageView.setImageResource(R.drawable.ic_fail_goods);
	}

	@Override
	protected String getTitle() {
		// Returns an empty string while detached, because Fragment.getString needs an attached
		// context. Types 2, 4 and 6 and any unknown type share the default title.
		if (!isAdded()) return "";
		switch (listType) {
			case 0:
				return getString(R.string.title_on_selling_goods);
			case 1:
				return getString(R.string.title_up_for_sale_goods);
			case 3:
				return getString(R.string.title_qualified_goods);
			case 5:
				return getString(R.string.title_failed_goods);
			default:
				return getString(R.string.title_down_for_sale_goods);
		}
	}

	@Override
	protected void onLoadFinished(int count) {
		super.onLoadFinished(count);
		// Only list type 0 reports to the activity, and only while attached; for that type the
		// activity is cast to GoodsOnSellActivity.
		if (!isAdded() || listType != 0) return;
		// Activity.isDestroyed exists only from API 17, so older devices skip the destroyed check.
		if (Build.VERSION.SDK_INT < 17 || !getActivity().isDestroyed()) {
			((GoodsOnSellActivity) getActivity()).onGoodsLoaded(sellerId, adapter.getItems());
		}
	}

	@Override
	protected void onListEmpty() {
	}

	@Override protected BaseAdapter createAdapter() {
		// The adapter receives listType both at construction and as its mode. The buttons, in
		// order, edit the price, run the type's action, delete, and open the editor.
		adapter = new GoodsManageAdapter(listType);
		adapter.setMode(listType);
		adapter.setFirstClickListener(new PriceEditClickListener2(this));
		adapter.setSecondClickListener(new GoodsActionClickListener(this));
		adapter.setThirdClickListener(new GoodsDeleteClickListener(this));
		adapter.setFourthClickListener(new GoodsEditOpenClickListener(this));
		return adapter;
	}

	@Override protected void requestData() {
		// request parameters depend on the list type
		int listId;
		boolean filterLowStorage = false;
		String order = "up";
		switch (listType) {
			case 2:
				listId = 2;
				order = "down";
				break;
			case 0:
				listId = 0;
				break;
			case 1:
				listId = 2;
				break;
			case 3:
				listId = 1;
				break;
			case 4:
				listId = 1;
				order = "down";
				break;
			case 5:
				listId = 0;
				order = "";
				filterLowStorage = true;
				break;
			default:
				listId = 0;
				break;
		}
		// The filter flag is sent as 1 or 0, and the next argument is always 0.
		StoreApi.getLeagueGoodsByClass(categoryId, order, listId, pageNumber,
				filterLowStorage ? 1 : 0, 0, getResponseHandler());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			// If the argument is absent, the current -1 is kept.
			listType = args.getInt("EXTRA_TYPE", listType);
		}
		// Registration in onCreate pairs with unregistration in onDestroy, so events reach this
		// fragment across view recreation.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(GoodsSortCompleteEvent event) {
		// 获取最新列表
		if (listType == 0) {
			// A null or empty sorted list leaves the current rows untouched.
			if (event.goodsList != null && event.goodsList.size() > 0) {
				adapter.clear();
				adapter.setItems(event.goodsList);
			}
		}
	}

	public void onEventMainThread(SaleGoodsModifyEvent event) {
		// event.position is the sender's row; only the list whose row holds that goods drops it.
		if (adapter.getGoods(event.position) == event.goods) {
			adapter.removeItem(event.position);
		}
	}

	public int getCategoryId() {
		return categoryId;
	}

	public int getGoodsCount() {
		// Counts the rows the adapter currently holds, not a server total.
		return adapter.getItems().size();
	}
}
