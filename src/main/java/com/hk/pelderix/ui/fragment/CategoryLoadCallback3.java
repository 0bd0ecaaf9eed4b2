/*
 * Parses the category response for CategoryFragment into GoodsCategory, refills the fragment's
 * adapter and switches between its content and empty layouts. The selected category is kept by
 * gc_id across the reload unless resetSelection is set. Otherwise the std_class header entry (-2)
 * or row 0 is selected. onStart and onEnd bracket the request with the fragment's loading
 * indicator.
 */
package com.hk.pelderix.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.GoodsCategory;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class CategoryLoadCallback3 extends ApiCallback {

	private CategoryFragment fragment;
	private boolean resetSelection;

	CategoryLoadCallback3(CategoryFragment fragment, boolean resetSelection) {
		this.fragment = fragment;
		this.resetSelection = resetSelection;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		GoodsCategory result = JsonParser.getInstance().parse(responseBody, GoodsCategory.class);

		if (isSuccess(result, fragment.getActivity())) {
			boolean hasData = (result != null &&
					result.data != null && !result.data.isEmpty());
			if (hasData) {
				// -1 means nothing was selected. The id is read here because clear() below empties
				// the adapter it is looked up in.
				int selectedId = -1;
				if (fragment.categoryAdapter.getSelectedPosition() >= 0) {
					GoodsCategory.DataEntity old = (GoodsCategory.DataEntity)
							fragment.categoryAdapter.getItem(fragment.categoryAdapter.getSelectedPosition());
					selectedId = old != null ? old.gc_id : -1;
				}

				fragment.categoryAdapter.clear();

				fragment.categoryAdapter.setItems(result.data);

				// 加载成功，则隐藏加载失败布局，显示内容布局
				fragment.views.container.setVisibility(View.VISIBLE);
				fragment.views.emptyView.setVisibility(View.GONE);

				boolean selected = false;
				// Example: the old gc_id 7 now sits at index 3, so row 3 is selected and the
				// fallback below is skipped. With resetSelection set, the search is skipped and
				// the fallback always runs.
				if (!resetSelection) {
					for (int a = 0; a < fragment.categoryAdapter.getItems().size(); a++) {
						if (((GoodsCategory.DataEntity) fragment.categoryAdapter.getItems().get(a)).gc_id == selectedId) {
							fragment.categoryAdapter.setSelectedPosition(a);
							selected = true;
							break;
						}
					}
				}

				if (!selected) {
					// A non-null std_class adds a header row labelled by std_name, or by a default
					// string when that is empty, and selects -2. Without it, the header is removed
					// and row 0 is chosen.
					if (result.std_class != null) {
						fragment.updateHeader(-2,
								!TextUtils.isEmpty(result.std_class.std_name) ? result.std_class.std_name :
										fragment.getString(R.string.possibility_cate_3));
						fragment.headerView.setVisibility(View.VISIBLE);
						fragment.promotions = result.promotion_class;
						CategoryFragment.selectCategory(fragment, -2);
					} else {
						fragment.views.listView.removeHeaderView(fragment.headerView);
						CategoryFragment.selectCategory(fragment, 0);
					}
				}
			} else {
				// 没有数据
				fragment.views.container.setVisibility(View.GONE);
				// Null or empty data shows the empty layout. If isSuccess fails, the layouts are
				// left as they were.
				fragment.views.emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		fragment.showLoading();
	}

	@Override
	public void onEnd() {
		super.onEnd();
		fragment.hideLoading();
	}
}
