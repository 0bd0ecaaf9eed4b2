/*
 * Two-pane goods screen: a category list on the left and a GoodsManageFragment child on the right
 * that lists the selected category's goods. The type argument, read in onCreate, decides the sort
 * and filter parameters sent by requestCategories and which goods events add or remove categories.
 * onViewCreated builds the views, adapter and child before onActivityCreated issues the first
 * request, which CategoryRefreshCallback then fills in. EventBus events, received between onCreate
 * and onDestroy, reload the category list, refresh the goods pane or drop a category whose goods
 * are gone.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.GoodsCategory;
import com.hk.pelderix.event.CreateOrModifyGoodsSuccessEvent;
import com.hk.pelderix.event.DeletedSelfCreatedGoodsEvent;
import com.hk.pelderix.event.GoodsBecomeOfflineEvent;
import com.hk.pelderix.event.GoodsBecomeOnlineEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.CategoryListAdapter;
import com.hk.pelderix.ui.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

/**
 * 商品分类展示页，分为两块：左边为商品分类列表，右侧是商品列表
 */
public final class GoodsCategoryFragment extends BaseFragment {

    /**
     * 查询分类类型
     */
    private int type = -1;

    /**
     * Created in onViewCreated, then shown and dismissed by CategoryRefreshCallback around each
     * category request.
     */
    LoadingDialog loadingDialog4;
    CategoryListAdapter categoryAdapter;
    /**
     * Child fragment placed in R.id.listLayout that shows the goods of the selected category.
     */
    GoodsManageFragment goodsListFragment;
    CategoryViews views = new CategoryViews();

    /**
     * 创建一个新实例
     */
    public static GoodsCategoryFragment newInstance(int type) {
        GoodsCategoryFragment fragment = new GoodsCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isFirstTime becomes the callback's resetSelection. It is true on the first load, so row 0 is
     * selected, and false on reloads, so the current category is kept by gc_id.
     */
    private void requestCategories(boolean isFirstTime) {

        String sortName = "up";
        int sortType = 0;
        int stdClass = 0;

        // Maps type to query parameters. For example, type 2 sends "down" with sortType 2, type 5
        // sends an empty sortName with stdClass 1, and types 0, 6 and any other value send "up",
        // 0, 0.
        switch (type) {
            case 0:
                sortType = 0;
                break;
            case 1:
                sortType = 2;
                break;
            case 2:
                sortName = "down";
                sortType = 2;
                break;
            case 3:
                sortType = 1;
                break;
            case 4:
                sortType = 1;
                sortName = "down";
                break;
            case 5:
                sortName = "";
                stdClass = 1;
                break;
            case 6:
                sortType = 0;
                break;
            default:
        }

        StoreApi.getGoodsClass(sortName, sortType, stdClass,
                new CategoryRefreshCallback(this, isFirstTime));

    }

    /**
     * 选择分类
     * @param position
     */
    void selectCategory(int position) {
        // The position is stored on the adapter even when getItem returns null; in that case the
        // goods pane is left as it was.
        categoryAdapter.setSelectedPosition(position);
        GoodsCategory.DataEntity category = categoryAdapter.getItem(position);

        if (category != null) {
            goodsListFragment.setCategoryId(category.gc_id);
            goodsListFragment.setSellerId(category.gc_name);
            goodsListFragment.refreshData(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestCategories(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments or EXTRA_TYPE, type stays -1, which requestCategories treats like
            // the default query.
            type = arguments.getInt("EXTRA_TYPE", type);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only types 3, 0 and 5 react. For them, the goods' category may be missing from the list or
     * may need its goods reloaded.
     */
    public void onEventMainThread(CreateOrModifyGoodsSuccessEvent event) {
        if (type == 3 || type == 0 || type == 5) {
            onCategoryCreated(event.categoryId);
        }
    }

    /**
     * Removes the goods row before onCategoryRemoved, which drops the category only once the goods
     * pane count is zero.
     */
    public void onEventMainThread(DeletedSelfCreatedGoodsEvent event) {
        // 刷新商品列表
        goodsListFragment.removeGoodsById(event.goodsId);
        onCategoryRemoved(event.categoryId);
    }

    /**
     * 商品下架
     * @param event
     */
    public void onEventMainThread(GoodsBecomeOfflineEvent event) {
        // Going offline adds the category for types 4 and 2 and removes it for types 3, 1 and 0.
        // Other types ignore the event.
        if (type == 4 || type == 2) {
            onCategoryCreated(event.categoryId);
        } else if (type == 3 || type == 1 || type == 0) {
            onCategoryRemoved(event.categoryId);
        }
    }

    /**
     * 商品上架
     * @param event
     */
    public void onEventMainThread(GoodsBecomeOnlineEvent event) {
        // Going online is the mirror of going offline. Type 2 also drops the goods row itself,
        // first, as onCategoryRemoved checks whether the shown list is now empty.
        if (type == 3 || type == 1) {
            onCategoryCreated(event.categoryId);
        } else if (type == 4 || type == 2) {
            if (type == 2) {
                goodsListFragment.removeGoodsById(event.goodsId);
            }
            onCategoryRemoved(event.categoryId);
        }
    }

    /**
     * 添加了一个新的分类
     * @param categoryId 分类ID
     */
    private void onCategoryCreated(int categoryId) {
        // 判断原来的分类列表中有没有这一个新的商品分类
        // 没有则请求分类列表
        boolean isNewCate = true;
        // A category id absent from the adapter triggers a full reload with resetSelection false,
        // so the current selection survives it.
        for (GoodsCategory.DataEntity cate : categoryAdapter.getItems()) {
            if (cate.gc_id == categoryId) {
                isNewCate = false;
                break;
            }
        }

        // The reload does not skip the check below. If the id matches the category the goods pane
        // shows, that list is refreshed as well.
        if (isNewCate) {
            // 重新加载商品分类
            requestCategories(false);
        }

        // 判断创建或者修改的商品和当前选择的分类一样的话
        if (categoryId == goodsListFragment.getCategoryId()) {
            // 刷新所选分类的商品列表
            goodsListFragment.refreshData(true);
        }
    }

    /**
     * 删除了一个商品分类
     * @param categoryId 要删除的分类ID
     */
    private void onCategoryRemoved(int categoryId) {
        // 商品完全删除后
        if (goodsListFragment.getGoodsCount() == 0) {
            // Reached only when the goods pane is empty. Example: removing the last goods of
            // category 12, found at index 2, drops row 2 and then selects row 0, or shows the
            // empty layout if no categories remain.
            boolean hasCategoryChanged = false;
            int categoryIndex = -1;

            // 查找当前的分类中是否包含删除的分类
            for (int a = 0; a < categoryAdapter.getItems().size(); a++) {
                if (((GoodsCategory.DataEntity) categoryAdapter.getItems().get(a)).gc_id == categoryId) {
                    hasCategoryChanged = true;
                    categoryIndex = a;
                    break;
                }
            }

            if (hasCategoryChanged) {
                // 从列表中移除分类
                categoryAdapter.removeAt(categoryIndex);

                if (categoryAdapter.getItems().isEmpty()) {
                    views.contentLayout.setVisibility(View.GONE);
                    views.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    selectCategory(0);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        views.listView = (ListView) findView(R.id.listView);
        views.contentLayout = (ViewGroup) findView(R.id.content_layout);
        views.emptyIcon = (ImageView) findView(R.id.icon);
        views.emptyText = (TextView) findView(R.id.text);
        views.emptyLayout = findView(R.id.empty_layout);

        loadingDialog4 = new LoadingDialog(getActivity());
        // Both layouts start hidden, so neither appears until the first category response decides
        // which one applies.
        views.contentLayout.setVisibility(View.GONE);
        views.emptyLayout.setVisibility(View.GONE);

        views.emptyIcon.setImageResource(R.drawable.none_content);

        // Types 2, 4, 6 and any other value share the generic empty text.
        switch (type) {
            case 0:
                views.emptyText.setText(R.string.goods_no_category3);
                break;
            case 1:
                views.emptyText.setText(R.string.cate_none);
                break;
            case 3:
                views.emptyText.setText(R.string.goods_no_category4);
                break;
            case 5:
                views.emptyText.setText(R.string.goods_no_category5);
                break;
            default:
                views.emptyText.setText(R.string.goods_no_category);
        }

        categoryAdapter = new CategoryListAdapter();
        views.listView.setAdapter(categoryAdapter);
        views.listView.setOnItemClickListener(new CategoryItemClickListener2(this));

        // The child receives this fragment's arguments, so it sees the same EXTRA_TYPE.
        goodsListFragment = new GoodsManageFragment();
        goodsListFragment.setArguments(getArguments());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.listLayout, goodsListFragment, goodsListFragment.getLogTag()).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only type 6 refreshes its goods each time the page becomes visible, and only once
        // activityCreated is set.
        if (type == 6 && isVisibleToUser && activityCreated) {
            goodsListFragment.refreshData(true);
        }
    }
}
