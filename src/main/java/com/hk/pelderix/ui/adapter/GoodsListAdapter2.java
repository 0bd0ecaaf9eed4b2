/*
 * Goods list adapter for item_goods_list2 rows with two clickable text views, price and size. Each
 * view passes its clicks, chosen by view id, to its own outside listener. Besides the usual
 * binding through the base class hooks, updateItem edits one Goods in place and redraws the
 * visible row directly, so a single change needs no full list refresh.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.base.BaseGoodsAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

public final class GoodsListAdapter2 extends BaseGoodsAdapter {

    private View.OnClickListener firstClickListener;
    private View.OnClickListener secondClickListener;

    public final void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
    }

    @Override
    protected final void initViews(View itemView, BaseGoodsHolder viewHolder) {
        final GoodsListHolder2 holder = (GoodsListHolder2) viewHolder;
        holder.priceView = (TextView) findView(itemView, R.id.txt_goods_third);
        holder.sizeView = (TextView) findView(itemView, R.id.txt_goods_fourth);
    }

    /**
     * Writes the four new values into the Goods at p, then redraws only the price and size texts,
     * and only if a row view comes back for p. c_name and goods_storage change only the model and
     * appear at the next full bind. With no row view, the model change alone stands.
     */
    public final void updateItem(ListView lvGoods, int p, float price, String cname, int goodsStorage, String goodsSize) {
        Goods goods = (Goods) getItem(p);
        goods.goods_price = price;
        goods.c_name = cname;
        goods.goods_storage = goodsStorage;
        goods.goods_size = goodsSize;
        View v = CommonUtils.getListItemView(lvGoods, p);
        if (v != null) {
            // A row view without a holder tag is only logged; the model is already updated, so the
            // next bind still shows the new values.
            GoodsListHolder2 holder = (GoodsListHolder2) v.getTag();
            if (holder == null) {
                Logger.debug(getClass().getSimpleName(), "error---ViewHolder nulll " + p);
            } else {
                Resources res = holder.priceView.getResources();
                // This is the same Goods object just updated, so the texts show the price and size
                // as passed in.
                Goods item = (Goods) getItem(p);
                holder.priceView.setText(res.getString(R.string.price_format, CommonUtils.formatDecimal(item.goods_price, 2)));
                String sizeString = item.goods_size;
                // An empty size leaves the size text as it was rather than filling size_format
                // with nothing.
                if (!TextUtils.isEmpty(sizeString)) {
                    holder.sizeView.setText(res.getString(R.string.size_format, sizeString));
                }
            }
        }
    }

    @Override
    protected final void bindData(BaseGoodsHolder viewHolder, Goods item, int position, Resources res) {
        GoodsListHolder2 holder = (GoodsListHolder2) viewHolder;
        // Both views carry position and item as tags, rewritten on each bind, so a listener can
        // find the row from the clicked view alone.
        holder.priceView.setTag(R.id.listview_position, position);
        holder.priceView.setTag(R.id.listview_item, item);
        holder.priceView.setOnClickListener(this);
        holder.sizeView.setTag(R.id.listview_position, position);
        holder.sizeView.setTag(R.id.listview_item, item);
        holder.sizeView.setOnClickListener(this);
    }

    public final void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.item_goods_list2;
    }

    @Override
    protected final BaseGoodsHolder createViewHolder() {
        return new GoodsListHolder2();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // txt_goods_third is the price view and goes to the first listener; txt_goods_fourth is
        // the size view and goes to the second.
        if (id == R.id.txt_goods_third) {
            if (firstClickListener != null) {
                firstClickListener.onClick(view);
            }
        } else if (id == R.id.txt_goods_fourth) {
            if (secondClickListener != null) {
                secondClickListener.onClick(view);
            }
        }
    }
}
