/*
 * Handles the category-list response that GoodsEditFragment requests and stores the result in that
 * fragment's fields. A successful, non-empty response replaces the fragment's category list. If
 * the goods being edited names one of those categories and that category has children, its child
 * list becomes the fragment's sub-category list, which the sub-category picker later reads.
 */
package com.hk.pelderix.ui.fragment;

import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.CategoryWithChild;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class CategoryLoadCallback2 extends ApiCallback {
	private GoodsEditFragment owner;

	CategoryLoadCallback2(final GoodsEditFragment goodsEditFragment) {
		owner = goodsEditFragment;
	}

	public final void onSuccess(final int n, final Header[] array, final byte[] bytes) {
		super.onSuccess(n, array, bytes);
		// isSuccess decides whether the parsed body counts as a success; any other outcome leaves
		// the fragment's lists untouched.
		final CategoryWithChild simpleResultEntity = JsonParser.getInstance().parse(bytes, CategoryWithChild.class);
		final CategoryWithChild parsedResults = simpleResultEntity;
		if (isSuccess(parsedResults, owner.getActivity())) {
			final List<CategoryWithChild.DataBean> dataBeans = parsedResults.data;
			if (dataBeans != null && dataBeans.size() > 0) {
				// The list is created once and then refilled with clear plus addAll, so code
				// holding this same list instance sees the new contents.
				if (owner.categories == null) {
					owner.categories = new ArrayList<CategoryWithChild.DataBean>();
				}
				owner.categories.clear();
				owner.categories.addAll(dataBeans);
				// The first category whose name equals the goods' category name and has children
				// wins. If none matches, subCategories keeps whatever value it had before.
				for (final CategoryWithChild.DataBean subCategory : owner.categories) {
					if (owner.goods != null
							&& !TextUtils.isEmpty(owner.goods.gc_name)
							&& owner.goods.gc_name.equals(subCategory.gc_name)
							&& subCategory.children_class != null
							&& subCategory.children_class.size() > 0) {
						owner.subCategories = subCategory.children_class;
						break;
					}
				}
			}
		}
	}
}
