/*
 * Supplies an order's goods to a list view. Count and items are read live from the owning
 * OrderDetailGoodsListView's goodsList, so changes to that list show after the next refresh. A row
 * view is inflated only when no view is offered for reuse; its child views are then cached in a
 * GoodsItemHolder stored as the view's tag. Every row, new or recycled, is refilled from the
 * entity at its position.
 */
package com.hk.pelderix.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.entity.OrderDetail;

final class GoodsListAdapter extends BaseAdapter {
    private OrderDetailGoodsListView listView;

    GoodsListAdapter(OrderDetailGoodsListView orderDetailView) {
        this.listView = orderDetailView;
    }

    @Override
    public int getCount() {
        return listView.goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return listView.goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the goods item, if the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsItemHolder holder = null;
        // No view to reuse: inflate with attachToRoot false, because the list view attaches the
        // row itself.
        if (null == convertView) {
            holder = new GoodsItemHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_goods, parent, false);
            holder.goodsImageView = (ImageView) convertView.findViewById(R.id.iv_goods_image);
            holder.promotionBadge = (ImageView) convertView.findViewById(R.id.iv_promotion_badge);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.numText = (TextView) convertView.findViewById(R.id.tv_goods_num);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_goods_price);
            // All goods images share the list view's itemLayoutParams, so they all take one size.
            holder.goodsImageView.setLayoutParams(listView.itemLayoutParams);
            convertView.setTag(holder);
        } else {
            holder = (GoodsItemHolder) convertView.getTag();
        }
        // The cast assumes goodsList holds only ExtendOrderGoodsEntity items; any other type
        // throws ClassCastException here.
        OrderDetail.DataEntity.ExtendOrderGoodsEntity goodsEntity = (OrderDetail.DataEntity.ExtendOrderGoodsEntity) getItem(position);
        CommonUtils.loadImage(holder.goodsImageView, goodsEntity.goods_image, R.drawable.img_default_l);
        holder.nameText.setText(goodsEntity.goods_name);
        holder.priceText.setText(parent.getContext().getString(R.string.price, goodsEntity.goods_price));
        holder.numText.setText(parent.getContext().getString(R.string.quantity, goodsEntity.goods_num));
        // Visibility is set on every bind so a recycled row never keeps the previous item's badge;
        // only promotion_type 1 shows it, and GONE also frees the badge's space.
        holder.promotionBadge.setVisibility(1 == goodsEntity.promotion_type ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
