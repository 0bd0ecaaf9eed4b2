/*
 * Shows each MarketingCheatsArticle as an item_marketing_cheats row with thumbnail and title,
 * reusing inflated views through a MarketingCheatsHolder tag.
 */
package com.hk.pelderix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.MarketingCheatsArticle;
import com.hk.pelderix.util.CommonUtils;

public final class MarketingCheatsAdapter extends BaseListAdapter<MarketingCheatsArticle> {
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        MarketingCheatsHolder holder;
        // Views are looked up only on inflation; later calls take the holder from the tag and just
        // bind image and title again.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_cheats, parent, false);
            holder = new MarketingCheatsHolder();
            holder.image = (ImageView) findView(view, R.id.img_article_thumb);
            holder.titleText = (TextView) findView(view, R.id.txt_article_title);
            view.setTag(holder);
        } else {
            holder = (MarketingCheatsHolder) view.getTag();
        }
        final MarketingCheatsArticle item = getItem(position);
        CommonUtils.loadImage(holder.image, item.thumb);
        holder.titleText.setText(item.article_title);
        return view;
    }
}
