/*
 * Shows a paged list of marketing articles on top of BaseListFragment. requestData asks for page
 * pageNumber. parseResult turns the text into a MarketingCheatsListResult. isResultValid rejects a
 * null result, null data, or a null or empty article_list, and convertToList hands article_list to
 * the list. A row tap goes through MarketingCheatsItemClickListener to openArticle, which opens
 * the article's detail URL in WebActivity with the article title.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.hk.pelderix.entity.MarketingCheatsArticle;
import com.hk.pelderix.entity.MarketingCheatsListResult;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.WebActivity;
import com.hk.pelderix.ui.adapter.MarketingCheatsAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import java.util.List;

public final class MarketingCheatsFragment extends BaseListFragment {

    /**
     * Set by createAdapter and read by the item click listener to look up the tapped article; null
     * until createAdapter runs.
     */
    MarketingCheatsAdapter adapter;

    @Override
    protected final SimpleResult1 parseResult(String response) {
        return JsonParser.getInstance().parse(response, MarketingCheatsListResult.class);
    }

    @Override
    protected final boolean isResultValid(SimpleResult1 result) {
        final MarketingCheatsListResult data = (MarketingCheatsListResult) result;
        return null != data && null != data.data && null != data.data.article_list
                && !data.data.article_list.isEmpty();
    }

    @Override
    protected final List<?> convertToList(SimpleResult1 result) {
        final MarketingCheatsListResult data = (MarketingCheatsListResult) result;
        // Reads data.data with no null checks, so a null result or null data throws
        // NullPointerException here.
        return data.data.article_list;
    }

    @Override
    protected final void configureList() {
        super.configureList();
        // Row gap is 12 dp converted to pixels for the current screen density.
        listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 12.0f));
        listView.setOnItemClickListener(new MarketingCheatsItemClickListener(this));
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new MarketingCheatsAdapter();
        return adapter;
    }

    @Override
    protected final void requestData() {
        StoreApi.getSaleArticleList(pageNumber, getResponseHandler());
    }

    static void openArticle(MarketingCheatsFragment fragment, MarketingCheatsArticle article) {
        final Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("EXTRA_URL", article.article_detail_url);
        intent.putExtra("EXTRA_TITLE", article.article_title);
        fragment.startActivity(intent);
    }
}
