/*
 * Shows goods categories in a drag-sort list, a horizontal tab strip of child categories or
 * promotions, and a child GoodsListFragment4 that lists the goods. onViewCreated finds the views,
 * adds a hidden header, sets the adapter and adds the goods list fragment. onActivityCreated then
 * requests the categories. selectCategory rebuilds the tab strip for the chosen entry and reloads
 * the goods list; selectChildCategory and selectPromotion narrow the list or restyle the header.
 * The static helpers take the fragment as an argument and work on its package-visible fields.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.ChildCategory;
import com.hk.pelderix.entity.GoodsCategory;
import com.hk.pelderix.entity.PromotionCategory;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.CategoryListAdapter;
import com.hk.pelderix.ui.widget.CustomerHorizonScrollview;
import com.mobeta.android.dslv.DragSortListView;

import java.util.List;

public final class CategoryFragment extends BaseFragment {
	/**
	 * Holds the list, tab strip and header views, all filled in onViewCreated.
	 */
	OrderListItemHolder views = new OrderListItemHolder();
	CategoryListAdapter categoryAdapter;
	View headerView;
	/**
	 * Created and added in onViewCreated. Each selection ends by setting its sort mode and
	 * category id and refreshing it.
	 */
	GoodsListFragment4 categoryList;
	/**
	 * Source for the promotion tabs; selectCategory inserts an "all" entry at index 0 of this list
	 * in place.
	 */
	List<PromotionCategory> promotions;

	/**
	 * 构建商品分类页面
	 * 
	 * @return
	 */
	public static CategoryFragment newInstance() {
		return new CategoryFragment();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_choose_goods_list_with_category, container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 加载商品分类
		StoreApi.getGoodsClass("up", 0, 0, new CategoryLoadCallback3(this, true));
	}

	/**
	 * The category id becomes the sort mode and the category id is set to -1, the same value the
	 * inserted "all" tab carries, so the whole top-level category loads.
	 */
	final void loadChildCategories(int type) {
		categoryList.setSortMode(type);
		categoryList.setCategoryId(-1);
		categoryList.refreshData(true);
	}

	final void updateHeader(int type, String name) {
		if (!TextUtils.isEmpty(name)) {
			views.titleText.setText(name);
		}
		// Type -2 marks the promotion style, with the divider visible and a brown background; any
		// other value hides the divider and uses the light background.
		boolean isPromotion = (type == -2);
		views.divider.setVisibility(isPromotion ? View.VISIBLE : View.GONE);
		views.itemView.setBackgroundResource(isPromotion ? R.drawable.brown_background : R.drawable.light_white_background);
	}

	/**
	 * 选中左侧分类，刷新子分类（或促销分类）标签并加载商品
	 */
	static void selectCategory(CategoryFragment fragment, int position) {
		// Selecting the current position again does nothing, so the tabs are not rebuilt and the
		// list is not reloaded.
		if (position != fragment.categoryAdapter.getSelectedPosition()) {
			fragment.categoryAdapter.setSelectedPosition(position);
			// Position -2 is the promotion entry; any higher position reads a category from the
			// adapter, for example position 3 reads getItem(3).
			if (position > -2) {
				GoodsCategory.DataEntity item = fragment.categoryAdapter.getItem(position);
				if (item != null) {
					if (item.children_class != null && item.children_class.size() > 0) {
						int parentId = item.gc_id;
						List<ChildCategory> children = item.children_class;
						fragment.views.scrollView.clearItems();
						// 在子分类首位补充默认条目
						if (!fragment.getString(R.string.all_category).equals(children.get(0).gc_name)) {
							ChildCategory category = new ChildCategory();
							category.gc_id_2 = "-1";
							category.gc_name = fragment.getString(R.string.all_category);
							children.add(0, category);
						}
						for (int i = 0; i < children.size(); i++) {
							TextView itemView = (TextView) LayoutInflater.from(fragment.getContext())
									.inflate(R.layout.item_category_tab, null);
							// gc_id_2 is text, so a non-numeric value throws NumberFormatException
							// here.
							int childId = Integer.parseInt(children.get(i).gc_id_2);
							itemView.setOnClickListener(
									new TabSelectListener(fragment, i, itemView, parentId, childId));
							// Each tab keeps its index and its data object as view tags.
							itemView.setTag(R.id.index, Integer.valueOf(i));
							itemView.setTag(R.id.tag_data, children.get(i));
							itemView.setText(children.get(i).gc_name);
							fragment.views.scrollView.addItem(itemView);
						}
						fragment.views.scrollView.selectFirst();
						fragment.views.scrollView.setVisibility(View.VISIBLE);
					} else {
						fragment.views.scrollView.setVisibility(View.GONE);
					}
					// Goods reload for the category whether or not it has children, with gc_id as
					// the sort mode.
					fragment.loadChildCategories(item.gc_id);
				}
			} else {
				if (fragment.promotions != null && fragment.promotions.size() > 0) {
					// 在促销分类首位补充默认条目
					if (!fragment.getString(R.string.all_category).equals(fragment.promotions.get(0).promotion_name)) {
						PromotionCategory category = new PromotionCategory();
						category.promotion_name = fragment.getString(R.string.all_category);
						category.promotion_type = -1;
						fragment.promotions.add(0, category);
					}
					fragment.views.scrollView.clearItems();
					for (int i = 0; i < fragment.promotions.size(); i++) {
						TextView itemView = (TextView) LayoutInflater.from(fragment.getContext())
								.inflate(R.layout.item_category_tab, null);
						itemView.setOnClickListener(new PromotionCategoryClickListener(fragment, itemView));
						itemView.setTag(R.id.index, Integer.valueOf(i));
						itemView.setTag(R.id.tag_data, fragment.promotions.get(i));
						itemView.setText(fragment.promotions.get(i).promotion_name);
						fragment.views.scrollView.addItem(itemView);
					}
					fragment.views.scrollView.selectFirst();
					fragment.views.scrollView.setVisibility(View.VISIBLE);
				} else {
					fragment.views.scrollView.setVisibility(View.GONE);
				}
				fragment.loadChildCategories(-2);
			}
			// Passing the position as the type means only -2 gives the promotion style; a null
			// name keeps the current title.
			fragment.updateHeader(position, null);
		}
	}

	/**
	 * 选中子分类后加载对应的商品
	 */
	static void selectChildCategory(CategoryFragment fragment, int parentId, int childId) {
		// The parent id becomes the sort mode and the child id the category; a child id of -1, as
		// the "all" tab carries, gives the same query as loadChildCategories(parentId).
		fragment.categoryList.setSortMode(parentId);
		fragment.categoryList.setCategoryId(childId);
		fragment.categoryList.refreshData(true);
	}

	/**
	 * 选中促销分类后更新头部视图
	 */
	static void selectPromotion(CategoryFragment fragment, int position, String name) {
		// Only the header changes here; the goods list is not refreshed.
		fragment.updateHeader(-2, name);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		views.listView = (DragSortListView) findView(R.id.listview);
		views.container = (ViewGroup) findView(R.id.goods_list_container_layout);
		views.icon = (ImageView) findView(R.id.left_image_view);
		views.countText = (TextView) findView(R.id.total_text_view);
		views.emptyView = findView(R.id.empty_view);
		views.scrollView = (CustomerHorizonScrollview) findView(R.id.hScrollView);
		views.scrollView.setVisibility(View.GONE);
		views.container.setVisibility(View.GONE);
		views.emptyView.setVisibility(View.GONE);
		views.icon.setImageResource(R.drawable.icon_category);
		views.countText.setText(getString(R.string.select_category_tip));
		// 查找头部视图
		headerView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_store_promotion_categories, null);
		views.itemView = headerView.findViewById(R.id.list_item_all_layout);
		views.titleText = (TextView) headerView.findViewById(R.id.level1_title_text_view);
		views.divider = headerView.findViewById(R.id.divider_view);
		views.itemView.setOnClickListener(new DismissClickListener(this));
		headerView.setVisibility(View.GONE);
		// 添加头部视图
		views.listView.addHeaderView(headerView);
		categoryAdapter = new CategoryListAdapter();
		views.listView.setAdapter(categoryAdapter);
		views.listView.setOnItemClickListener(new CouponItemOnClickListener(this));
		views.listView.a(false);
		// 初始化列表
		categoryList = new GoodsListFragment4();
		// commit is asynchronous, so categoryList's views may not exist until the transaction has
		// run.
		getChildFragmentManager().beginTransaction().replace(R.id.content_layout, categoryList, categoryList.getLogTag()).commit();
	}
}
