/*
 * Adapter for goods rows built from item_goods_action. initViews puts two text views into a
 * GoodsActionHolder. bindData tags each view with its row position and Goods and sends its clicks
 * to the adapter. onClick then passes each click, chosen by view id, to one of two outside
 * listeners. The listeners can be set at any time, because onClick reads the fields on each click.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.base.BaseGoodsAdapter;
import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

public final class GoodsActionAdapter extends BaseGoodsAdapter {

    /**
     * Receives clicks on the txt_goods_fourth view; while null, those clicks are dropped.
     */
    private View.OnClickListener firstClickListener;
    private View.OnClickListener secondClickListener;

    public final void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
    }

    @Override
    protected final void initViews(View itemView, BaseGoodsHolder viewHolder) {
        // The cast holds only when the holder came from createViewHolder, which makes a
        // GoodsActionHolder.
        final GoodsActionHolder holder = (GoodsActionHolder) viewHolder;
        holder.firstButton = (TextView) findView(itemView, R.id.txt_goods_fourth);
        holder.secondButton = (TextView) findView(itemView, R.id.btn_first);
    }

    @Override
    protected final void bindData(BaseGoodsHolder viewHolder, Goods item, int position, Resources res) {
        GoodsActionHolder holder = (GoodsActionHolder) viewHolder;
        // Position and item go into tags, so whichever listener gets the view can tell which row
        // and Goods it belongs to without asking the adapter.
        holder.firstButton.setTag(R.id.listview_position, position);
        holder.firstButton.setTag(R.id.listview_item, item);
        holder.firstButton.setOnClickListener(this);
        holder.secondButton.setTag(R.id.listview_position, position);
        holder.secondButton.setTag(R.id.listview_item, item);
        holder.secondButton.setVisibility(View.GONE);
        holder.secondButton.setOnClickListener(this);
    }

    public final void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.item_goods_action;
    }

    @Override
    protected final BaseGoodsHolder createViewHolder() {
        return new GoodsActionHolder();
    }

    @Override
    public final void onClick(View view) {

        // The view id picks the listener: txt_goods_fourth goes to the first listener and
        // btn_first to the second, so the listener numbering does not follow the ids.
        if (view.getId() == R.id.txt_goods_fourth) {
            if (firstClickListener != null) {
                firstClickListener.onClick(view);
            }
        } else if (view.getId() == R.id.btn_first) {
            if (secondClickListener != null) {
                secondClickListener.onClick(view);
            }
        }
    }
}
