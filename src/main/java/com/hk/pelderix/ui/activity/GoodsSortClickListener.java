/*
 * Moves a clicked goods card to the top of the adapter's list, using the position and goods object
 * stored as tags on the clicked view.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.GoodsCardAdapter;

final class GoodsSortClickListener implements View.OnClickListener {
    private GoodsCardAdapter adapter;

    GoodsSortClickListener(GoodsListSortActivity goodsListSortActivity, GoodsCardAdapter goodsCardAdapter) {
        this.adapter = goodsCardAdapter;
    }

    @Override
    public final void onClick(View view) {
        Goods goods;
        int intValue;
        // Both tags must be present; a view missing either one is ignored.
        if (view.getTag(R.id.tag_position) != null && view.getTag(R.id.tag_data) != null) {
            intValue = ((Integer) view.getTag(R.id.tag_position)).intValue();
            goods = (Goods) view.getTag(R.id.tag_data);
            // Move the clicked item to the top of the list
            if (intValue > 0) {
                this.adapter.removeItem(intValue);
                this.adapter.insertItem(goods, 0);
            }
        }
    }
}
