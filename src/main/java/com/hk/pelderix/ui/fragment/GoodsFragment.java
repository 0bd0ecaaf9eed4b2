/*
 * Shows the goods menu as a three-column grid; tapping a cell opens one goods activity, chosen by
 * the int tag the adapter puts on each cell. The scan entry starts for result with request code 1,
 * and onActivityResult sends the scanned code to StoreApi.getGoodsByCode. It then opens an edit or
 * a publish dialog depending on can_edit_goods, with loadingDialog3 shown around the request. Each
 * onResume fetches home counts and passes four of them to the adapter as cell subtitles.
 */
package com.hk.pelderix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.GoodsCount;
import com.hk.pelderix.entity.GoodsResult;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.AddGoodToHotSellActivity;
import com.hk.pelderix.ui.activity.GoodsCarriageManageActivity;
import com.hk.pelderix.ui.activity.GoodsCheckStateActivity;
import com.hk.pelderix.ui.activity.GoodsInventoryActivity;
import com.hk.pelderix.ui.activity.GoodsOnSellActivity;
import com.hk.pelderix.ui.activity.GoodsSaleActivity;
import com.hk.pelderix.ui.activity.GoodsSelfCreateActivity;
import com.hk.pelderix.ui.activity.GoodsStorageListActivity;
import com.hk.pelderix.ui.activity.GoodsTemplateGoodsStorageActivity;
import com.hk.pelderix.ui.activity.ModelGoodsStorageActivity;
import com.hk.pelderix.ui.activity.NoPassGoodsActivity;
import com.hk.pelderix.ui.activity.ScanForCreateGoodsActivity;
import com.hk.pelderix.ui.activity.SignOrderActivity;
import com.hk.pelderix.ui.adapter.CategoryGridAdapter;
import com.hk.pelderix.ui.decoration.SpacingItemDecoration;
import com.hk.pelderix.ui.dialog.GoodsEditDialog;
import com.hk.pelderix.ui.dialog.GoodsPublishDialog;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

/**
 * 商品界面
 */

public final class GoodsFragment extends BaseFragment {

    /**
     * Holds the title and grid looked up in onViewCreated; its fields stay null until then.
     */
    private ViewHolder views = new ViewHolder();
    /**
     * Created once in onViewCreated; onResume only replaces its subtitles.
     */
    CategoryGridAdapter goodsAdapter;
    /**
     * Last home-count response with non-null data, replaced on each such response and otherwise
     * kept.
     */
    GoodsCount goodsCount;
    /**
     * Created in onViewCreated and shown or dismissed only by the scan lookup's onStart and
     * onFinish, so it must exist before a scan result comes back.
     */
    LoadingDialog loadingDialog3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.titleView = findView(R.id.title_text);
        views.recyclerView = findView(R.id.grid);
        loadingDialog3 = new LoadingDialog(getActivity());
        views.titleView.setText(R.string.title_fragment_goods);
        // Three columns, one cell per menu entry.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        views.recyclerView.setLayoutManager(manager);
        // 1.5dp converted to pixels and used for both spacing arguments of the decoration.
        int spacing = CommonUtils.dpToPx(getActivity(), 1.5f);
        SpacingItemDecoration decoration = new SpacingItemDecoration(spacing, spacing, false);
        views.recyclerView.addItemDecoration(decoration);
        goodsAdapter = new CategoryGridAdapter();
        views.recyclerView.setAdapter(goodsAdapter);
        // One listener serves every cell; which cell was tapped comes from the tag read off the
        // tapped view.
        goodsAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter tags each item view with an int under tag_position. Types 0 to 11 are
                // handled, and any other value opens nothing.
                switch ((int) v.getTag(R.id.tag_position)) {
                    case 0:
                        //所有商品
                        startActivity(new Intent(getActivity(), GoodsOnSellActivity.class));
                        break;
                    case 1:
                        //促销商品
                        startActivity(new Intent(getActivity(), GoodsSaleActivity.class));
                        break;
                    case 2:
                        //审核未通过的商品
                        startActivity(new Intent(getActivity(), GoodsCheckStateActivity.class));
                        break;
                    case 3:
                        //仓库商品
                        startActivity(new Intent(getActivity(), GoodsInventoryActivity.class));
                        break;
                    case 4:
                        //模板商品库
                        startActivity(new Intent(getActivity(), ModelGoodsStorageActivity.class));
                        break;
                    case 5:
                        //商品运费创建
                        startActivity(new Intent(getActivity(), GoodsCarriageManageActivity.class));
                        break;
                    case 6:
                        //扫码上架
                        Intent intent = new Intent(getActivity(), ScanForCreateGoodsActivity.class);
                        // The scan screen gets its title through the EXTRA_TITLE extra.
                        intent.putExtra("EXTRA_TITLE",
                                getString(R.string.scan_for_publish));
                        // Request code 1 is matched in onActivityResult, which reads the scanned
                        // code from the scan_result extra.
                        startActivityForResult(intent, 1);
                        break;
                    case 7:
                        //审核未通过的商品分类
                        startActivity(new Intent(getActivity(), NoPassGoodsActivity.class));
                        break;
                    case 8:
                        //商品库
                        startActivity(new Intent(getActivity(), GoodsStorageListActivity.class));
                        break;
                    case 9:
                        //自建商品
                        startActivity(new Intent(getActivity(), GoodsSelfCreateActivity.class));
                        break;
                    case 10:
                        //模板商品上下架
                        startActivity(new Intent(getActivity(), GoodsTemplateGoodsStorageActivity.class));
                        break;
                    case 11:
                        //添加热卖
                        startActivity(new Intent(getActivity(), AddGoodToHotSellActivity.class));
                        break;
                }
            }
        });
        // The sign-order row is outside the grid and opens SignOrderActivity directly.
        findView(R.id.sign_order_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SignOrderActivity.class));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                // A cancelled scan or a missing result intent sends no request and shows no
                // loading dialog.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // The scanned string is passed on with no check, so an empty or absent
                    // scan_result still goes to getGoodsByCode.
                    StoreApi.getGoodsByCode(intent.getStringExtra("scan_result"), new ApiCallback() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                            super.onSuccess(statusCode, headers, response);
                            GoodsResult goodsResult = JsonParser.getInstance().parse(response, GoodsResult.class);
                            // When isSuccess rejects the parsed result, or data is null, no dialog
                            // opens and only onFinish runs to close the loading dialog.
                            if (isSuccess(goodsResult, getActivity())) {
                                if (goodsResult.data != null) {
                                    if (goodsResult.data.can_edit_goods == 1) {
                                        //可编辑时，使用编辑商品对话框让用户编辑后发布
                                        GoodsEditDialog dialog = GoodsEditDialog.newInstance(goodsResult.data);
                                        // Both branches use the tag PutGoodsOnlineDialogFragment,
                                        // so whichever dialog opened can be found by that one tag.
                                        dialog.show(getActivity().getSupportFragmentManager(), "PutGoodsOnlineDialogFragment");
                                    } else {
                                        //否则显示上架对话框，让用户上架该商品
                                        GoodsPublishDialog dialog = GoodsPublishDialog.newInstance(goodsResult.data);
                                        dialog.show(getActivity().getSupportFragmentManager(), "PutGoodsOnlineDialogFragment");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Pairs with onStart so the loading dialog shown for the lookup is
                            // closed when the request ends.
                            loadingDialog3.dismiss();
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            loadingDialog3.show();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the counts refresh after returning from any activity opened
        // from the grid.
        StoreApi.getHome(new ApiCallback() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
                GoodsCount data = JsonParser.getInstance().parse(response, GoodsCount.class);
                // A failed result or null data leaves the adapter showing its previous subtitles.
                if (isSuccess(data, getActivity(), true,
                        false)) {
                    if (data.data != null) {
                        goodsCount = data;
                        if (goodsCount != null && goodsCount.data != null) {
                            // Four counts go in this order: goods_mine, goods_verify_failed,
                            // goods_source, goods_source_mine; the adapter decides which cell
                            // shows each.
                            goodsAdapter.updateSubtitles(goodsCount.data.goods_mine,
                                    goodsCount.data.goods_verify_failed,
                                    goodsCount.data.goods_source,
                                    goodsCount.data.goods_source_mine);
                        }
                    }
                }
            }
        });
    }
}
