/*
 * Binds each Goods to an item_goods2 row that shows image, name and price. Taps on the image or
 * the row go to one outside listener, which can read the row position and Goods from the view
 * tags.
 */
package com.hk.pelderix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.util.CommonUtils;

public final class GoodsListAdapter3 extends BaseListAdapter<Goods> implements View.OnClickListener {

    private View.OnClickListener clickListener;

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        GoodsItemHolder item;
        // The holder and the click listeners are attached only when a row is inflated; a reused
        // view already carries them, so only the data and tags are refreshed below.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods2,
                    parent, false);
            item = new GoodsItemHolder();
            item.image = (ImageView) findView(view, R.id.img_goods);
            item.nameText = (TextView) findView(view, R.id.txt_goods_name);
            item.priceText = (TextView) findView(view, R.id.txt_goods_price);
            item.image.setOnClickListener(this);
            view.setOnClickListener(this);
            view.setTag(item);
        } else {
            item = (GoodsItemHolder) view.getTag();
        }
        final Goods goods = getItem(position);
        // Tags are rewritten on every call because a reused view may now stand for a different
        // position and Goods.
        view.setTag(R.id.listview_position, position);
        view.setTag(R.id.listview_item, goods);
        item.image.setTag(R.id.listview_position, position);
        item.image.setTag(R.id.listview_item, goods);
        CommonUtils.loadImage(item.image, goods.goods_image);
        item.nameText.setText(goods.goods_name);
        item.priceText.setText(parent.getResources().getString(R.string.price_format,
                CommonUtils.formatDecimal(goods.goods_price, 2)));
        return view;
    }

    @Override
    public final void onClick(View view) {

        int id = view.getId();
        // img_goods and layout_item share one listener; a click from any other id, or any click
        // while clickListener is null, does nothing.
        switch (id) {
            case R.id.img_goods:
            case R.id.layout_item:// 如果点击的是item
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }
}
