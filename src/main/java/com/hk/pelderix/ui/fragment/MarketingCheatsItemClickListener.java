/*
 * Handles a tap on a marketing article row. It takes the item at the tapped position from the
 * fragment's adapter, casts it to MarketingCheatsArticle and opens it through
 * MarketingCheatsFragment.openArticle.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.hk.pelderix.entity.MarketingCheatsArticle;

final class MarketingCheatsItemClickListener implements AdapterView.OnItemClickListener {

    private MarketingCheatsFragment fragment;

    MarketingCheatsItemClickListener(MarketingCheatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MarketingCheatsArticle article = (MarketingCheatsArticle) fragment.adapter
                .getItem(position);
        MarketingCheatsFragment.openArticle(fragment, article);
    }
}
