/*
 * Opens a rich goods item's detail page in WebActivity, titled with the rich_product string and
 * pointed at the item's goods_detail_url. HomeDataCallback creates one listener per item and sets
 * it on both the item row and its image.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.HomeData;
import com.hk.pelderix.ui.activity.WebActivity;

final class RichGoodsClickListener implements View.OnClickListener {
    private HomeData.DatasEntity.RichGoodsEntity goods;
    private HomeFragment owner;

    RichGoodsClickListener(HomeFragment owner, HomeData.DatasEntity.RichGoodsEntity goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), WebActivity.class);
        intent.putExtra("EXTRA_TITLE", owner.getString(R.string.rich_product));
        intent.putExtra("EXTRA_URL", goods.goods_detail_url);
        owner.startActivity(intent);
    }
}
