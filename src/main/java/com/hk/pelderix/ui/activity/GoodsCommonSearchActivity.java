/*
 * Chooses the search list fragment from the intent's "search_data_type" extra: 1 gives
 * OnlineGoodsFragment, 5 gives GoodsPriceFragment and 11 gives GoodsSearchFragment. Each choice
 * also sets the input hint to input_hint followed by a section name. The same fragment is returned
 * as the page view adapter.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.KeywordListFragment;
import com.hk.pelderix.ui.fragment.GoodsPriceFragment;
import com.hk.pelderix.ui.fragment.GoodsSearchFragment;
import com.hk.pelderix.ui.fragment.OnlineGoodsFragment;

public class GoodsCommonSearchActivity extends SearchBaseActivity {

    private KeywordListFragment searchFragment;

    @Override
    protected final BaseFragment createListFragment() {

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getInt("search_data_type") == 1) {
                searchFragment = new OnlineGoodsFragment();
                inputField.setHint(getString(R.string.input_hint) + getString(R.string.goods_search_goods_online));
            }
            else if (getIntent().getExtras().getInt("search_data_type") == 5) {
                searchFragment = new GoodsPriceFragment();
                inputField.setHint(getString(R.string.input_hint) + getString(R.string.goods_set_price_and_stock));
            }
            else if (getIntent().getExtras().getInt("search_data_type") == 11) {
                searchFragment = new GoodsSearchFragment();
                inputField.setHint(getString(R.string.input_hint) + getString(R.string.goods_stock_manage));
            }
        }
        // With no extras, or a type other than 1, 5 or 11, searchFragment stays null and null is
        // returned.
        return searchFragment;
    }

    @Override
    protected final PageView createSearchAdapter() {
        // This returns the field filled by createListFragment, so that method has to run first.
        return searchFragment;
    }
}
