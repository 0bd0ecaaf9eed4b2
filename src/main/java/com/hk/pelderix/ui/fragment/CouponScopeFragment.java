/*
 * Lets the user pick what a coupon applies to: all goods, one category, or one product. The left
 * list holds categories loaded by CategoryLoadCallback. Tapping a category loads its goods into
 * the child GoodsListFragment and checks it as the scope. Tapping a product clears the category
 * check through resetSelection, and the all button clears both. buildCouponScope reads this shared
 * state to build the result.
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
import com.hk.pelderix.entity.CouponScopeEntity;
import com.hk.pelderix.entity.GoodsCategory;
import com.hk.pelderix.event.DeletedSelfCreatedGoodsEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.GoodsCategorySelectAdapter;

import de.greenrobot.event.EventBus;

public final class CouponScopeFragment extends BaseFragment {
    /**
     * Its fields are filled in onViewCreated and are null before that.
     */
    CouponScopeViewHolder views;

    /**
     * Its selected position is the category whose goods are shown; its checked position is the
     * category chosen as the scope.
     */
    GoodsCategorySelectAdapter categoryAdapter;
    /**
     * Created in onViewCreated and null until then.
     */
    GoodsListFragment goodsFragment;

    public CouponScopeFragment() {
        views = new CouponScopeViewHolder();
    }

    public static CouponScopeFragment newInstance() {
        CouponScopeFragment fragmeng = new CouponScopeFragment();
        return fragmeng;
    }

    /**
     * Priority is a checked category, then a selected product, then the all button. Example: a
     * checked category at row 2 sets only the gc_id and gc_name of row 2. No check plus a selected
     * product sets both the category and goods fields. Neither, with the all button selected,
     * returns an entity with none of these fields assigned. Nothing chosen returns null.
     */
    public final CouponScopeEntity buildCouponScope() {
        CouponScopeEntity entity = new CouponScopeEntity();
        if (categoryAdapter.getCheckedPosition() >= 0) {
            entity.gc_id = ((GoodsCategory.DataEntity) categoryAdapter.getItems().get(categoryAdapter.getCheckedPosition())).gc_id;
            entity.gc_name = ((GoodsCategory.DataEntity) categoryAdapter.getItems().get(categoryAdapter.getCheckedPosition())).gc_name;
        } else if (goodsFragment != null && goodsFragment.getSelectedGoods() != null) {
            entity.gc_id =goodsFragment.getSelectedGoods().gc_id;
            entity.gc_name =goodsFragment.getSelectedGoods().gc_name;
            entity.goods_id = goodsFragment.getSelectedGoods().goods_id;
            entity.goods_name = goodsFragment.getSelectedGoods().goods_name;
        } else {
            if (views.allButton.isSelected()) {
               //优惠券范围为全部
            } else {
                entity = null;
            }

        }

        return entity;
    }

    /**
     * Called when a product is picked. It drops the category check and the all button, so
     * buildCouponScope reaches the goods branch. Before onViewCreated has made the adapter, it
     * does nothing.
     */
    public final void resetSelection() {
        if (categoryAdapter != null) {
            categoryAdapter.setCheckedPosition(-1);
            categoryAdapter.notifyDataSetChanged();
            views.allButton.setSelected(false);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // CategoryLoadCallback.onFinish hides this loading indicator.
        showLoading();
        // Passing true makes the callback select row 0 instead of looking for an earlier
        // selection.
        StoreApi.getGoodsClass("up", 0,0, new CategoryLoadCallback(this, true));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
        }
        // Registered from onCreate until the matching unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_scope, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // ==========================================================================
    // 事件监听方法
    // ==========================================================================
    public final void onEventMainThread(DeletedSelfCreatedGoodsEvent event) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.listView = (ListView) findView(R.id.list);
        views.listContainer = (ViewGroup) findView(R.id.list_container);
        views.emptyIcon = (ImageView) findView(R.id.empty_icon);
        views.emptyText = (TextView) findView(R.id.empty_label);
        views.emptyView = findView(R.id.empty_layout);
        views.allButton = findView(R.id.coupon_scope_all);

        // Both start hidden; CategoryLoadCallback shows one of them when the categories arrive.
        views.listContainer.setVisibility(View.GONE);
        views.emptyView.setVisibility(View.GONE);
        views.emptyIcon.setImageResource(R.drawable.empty_goods);
        views.emptyText.setText(getString(R.string.coupon_scope_goods));

        categoryAdapter = new GoodsCategorySelectAdapter();
        views.listView.setAdapter(categoryAdapter);
        views.listView.setOnItemClickListener(new CouponScopeItemClickListener(this));
        goodsFragment = new GoodsListFragment();
        // The goods list is a child fragment in R.id.goods_container, so its getParentFragment
        // returns this fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.goods_container, goodsFragment, goodsFragment.getLogTag()).commit();
        views.allButton.setOnClickListener(new CouponScopeNoneClickListener(this));
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the goods each time the page becomes visible, but only once activityCreated is
        // set; goodsFragment is null until onViewCreated.
        if (isVisibleToUser && activityCreated) {
            goodsFragment.refreshData(true);
        }
    }
}
