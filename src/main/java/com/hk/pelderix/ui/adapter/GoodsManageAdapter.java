/*
 * Backs a goods-management list of swipeable rows, owning its own Goods list and drawing each row
 * according to an integer mode. a(ViewGroup) inflates item_goods_manager, fills a
 * GoodsManageHolder and wires click targets, reading mode once when the row is made. a(int, View)
 * binds the Goods at a position into that holder and reads mode on every bind. Clicks on four
 * targets reach onClick, which passes each one by view id to one of four outside listeners.
 * updateGoodsPrice patches the price of one visible row without a full refresh.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.list.DataSource;
import com.hk.pelderix.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于商品管理的适配器
 */
public final class GoodsManageAdapter extends com.daimajia.swipe.a.a_2 implements View.OnClickListener,
        DataSource<Goods> {

    /**
     * The listeners are numbered by setter, not by view: first takes txt_goods_third, second
     * txt_goods_fourth, third btn_first and fourth layout_delisted.
     */
    private View.OnClickListener firstClickListener = null;
    private View.OnClickListener secondClickListener = null;
    private View.OnClickListener thirdClickListener = null;
    private View.OnClickListener fourthClickListener = null;

    /**
     * Selects what a row shows. 0 shows buy-in; 1 and 2 show the size in the price slot; 2 and 4
     * label on-shelf; 3 and 4 allow swipe; 5 shows the verify message; 6 labels promotion;
     * anything else labels down.
     */
    private int mode = -1;

    /**
     * Owned list behind getCount and getGoods; getItems hands out this same list, so outside edits
     * change what the adapter shows but trigger no refresh.
     */
    private List<Goods> items = new ArrayList<Goods>();

    public GoodsManageAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Fills price_format with goods_price passed to formatDecimal with 2; updateGoodsPrice reuses
     * this to redraw a single row.
     */
    private void bindPrice(GoodsManageHolder holder, int position) {
        Resources res = holder.priceText.getResources();
        Goods item = getGoods(position);
        holder.priceText.setText(res.getString(R.string.price_format,
                CommonUtils.formatDecimal(item.goods_price, 2)));
    }

    @Override
    public final View a(ViewGroup group) {
        final View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_goods_manager, group, false);
        final GoodsManageHolder holder = new GoodsManageHolder();
        holder.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_layout);
        holder.trashCan = view.findViewById(R.id.trash_can_container);
        holder.basicLayout = view.findViewById(R.id.layout_basic);
        holder.delistedLayout = view.findViewById(R.id.layout_delisted);
        view.findViewById(R.id.layout_content);
        holder.firstButton = view.findViewById(R.id.btn_first);
        holder.goodsImage = (ImageView) view.findViewById(R.id.img_goods);
        holder.nameText = (TextView) view.findViewById(R.id.txt_goods_name);
        holder.firstText = (TextView) view.findViewById(R.id.txt_goods_first);
        holder.priceText = (TextView) view.findViewById(R.id.txt_goods_price);
        holder.thirdText = (TextView) view.findViewById(R.id.txt_goods_third);
        holder.fourthText = (TextView) view.findViewById(R.id.txt_goods_fourth);
        // thirdText, fourthText and delistedLayout always send their clicks here; firstButton does
        // so only for rows made while mode is 3 or 4.
        holder.thirdText.setOnClickListener(this);
        holder.fourthText.setOnClickListener(this);
        holder.delistedLayout.setOnClickListener(this);
        view.setTag(holder);
        // swiping is only enabled in modes 3 and 4
        if (this.mode == 3 || this.mode == 4) {
            // These swipe calls run only when the row is made, so a later setMode does not change
            // them for rows already created.
            holder.swipeLayout.a(true);
            holder.swipeLayout.a(com.daimajia.swipe.e.Right, holder.trashCan);
            holder.firstButton.setOnClickListener(this);
        } else {
            holder.swipeLayout.a(false);
        }
        return view;
    }

    @Override
    public final void clear() {
        // Unlike setItems with an empty list, this both empties the data and refreshes the list.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public final void a(int position, View view) {
        Resources res = view.getResources();

        final GoodsManageHolder holder = (GoodsManageHolder) view.getTag();
        final Goods item = getGoods(position);
        // Every clickable child gets the row position and its Goods as tags, rewritten on each
        // bind because the position a view shows can change.
        holder.thirdText.setTag(R.id.listview_position, Integer.valueOf(position));
        holder.fourthText.setTag(R.id.listview_position, Integer.valueOf(position));
        holder.firstButton.setTag(R.id.listview_position, position);
        holder.goodsImage.setTag(R.id.listview_position, position);
        holder.delistedLayout.setTag(R.id.listview_position, position);

        holder.thirdText.setTag(R.id.listview_item, item);
        holder.fourthText.setTag(R.id.listview_item, item);
        holder.firstButton.setTag(R.id.listview_item, item);
        holder.goodsImage.setTag(R.id.listview_item, item);
        holder.delistedLayout.setTag(R.id.listview_item, item);

        CommonUtils.loadImage(holder.goodsImage, item.goods_image);
        holder.nameText.setText(item.goods_name);
        // Mode 5 shows the delisted layout with the verify message in firstText and hides the
        // price. The other branch sets each visibility again, so a view last bound in another
        // state still looks right.
        if (mode == 5) {
            holder.basicLayout.setVisibility(View.GONE);
            holder.delistedLayout.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.GONE);
            holder.firstText.setText(item.league_goods_verify_msg);
        } else {
            holder.basicLayout.setVisibility(View.VISIBLE);
            holder.delistedLayout.setVisibility(View.GONE);
            holder.firstText.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.VISIBLE);

            // Size and price are filled for every mode except 5; modes 1 and 2 then overwrite the
            // price text below.
            holder.firstText.setText(res.getString(R.string.size_format, item.goods_size));
            bindPrice(holder, position);
            // modes 1 and 2 show the size in place of the price
            if (mode == 1 || mode == 2) {
                // Copies text, colour and size from firstText; getTextSize returns pixels, so
                // COMPLEX_UNIT_PX keeps the size unchanged. In mode 1, for example, the price slot
                // shows the size_format text and firstText is hidden.
                holder.priceText.setText(holder.firstText.getText());
                holder.priceText.setTextColor(holder.firstText.getCurrentTextColor());
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.firstText.getTextSize());

                holder.firstText.setVisibility(View.GONE);
            }

            // Only mode 0 shows thirdText, labelled goods_buy_in; every other mode hides it.
            if (mode == 0) {
                holder.thirdText.setVisibility(View.VISIBLE);
                holder.thirdText.setText(R.string.goods_buy_in);
            } else
                holder.thirdText.setVisibility(View.GONE);

            // Mode 4 gives goods_state_on, 2 gives goods_state_return and 6 gives
            // goods_state_repeat_hand; any other mode, such as 0, 1 or 3, falls to
            // goods_state_down.
            if (mode == 4) {
                holder.fourthText.setText(R.string.goods_state_on);
            } else if (mode == 2) {
                holder.fourthText.setText(R.string.goods_state_return);
            } else if (mode == 6) {
                holder.fourthText.setText(R.string.goods_state_repeat_hand);
            } else
                holder.fourthText.setText(R.string.goods_state_down);
        }
    }

    public final void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
    }

    /**
     * Writes the new price into the Goods at position, then redraws its price text only if a row
     * view comes back for that position; otherwise the next bind shows it.
     */
    public final void updateGoodsPrice(ListView listView, int position, float price) {
        getGoods(position).goods_price = price;
        View v = CommonUtils.getListItemView(listView, position);
        if (v != null) {
            final GoodsManageHolder holder = (GoodsManageHolder) v.getTag();
            bindPrice(holder, position);
        }
    }

    @Override
    public final void setItems(List<Goods> items) {
        // Appends rather than replaces; a null or empty list is ignored and causes no refresh, so
        // clear is the way to empty the data.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public final List<Goods> getItems() {
        return this.items;
    }

    public final void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
    }

    public final void setThirdClickListener(View.OnClickListener thirdClickListener) {
        this.thirdClickListener = thirdClickListener;
    }

    public final Goods getGoods(int position) {
        // Any out-of-range position, including a negative one, gives null instead of throwing.
        return (position < 0 || position >= items.size()) ? null : items.get(position);
    }

    public final void setFourthClickListener(View.OnClickListener fourthClickListener) {
        this.fourthClickListener = fourthClickListener;
    }

    public final void removeItem(int position) {
        // List.remove throws for a position outside 0 to size minus 1; the items after it move up
        // one place.
        this.items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Only stores the mode: rows already shown keep their look until they are bound again, and
     * rows already created keep their swipe setting.
     */
    public final void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getGoods(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift after removeItem.
        return position;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The view id picks the listener; a null listener drops the click.
        switch (id) {
            case R.id.btn_first:
                if (thirdClickListener != null) {
                    thirdClickListener.onClick(view);
                }
                break;
            case R.id.layout_delisted:
                if (fourthClickListener != null) {
                    fourthClickListener.onClick(view);
                }
                break;
            case R.id.txt_goods_third:
                if (firstClickListener != null) {
                    firstClickListener.onClick(view);
                }
                break;
            case R.id.txt_goods_fourth:
                if (secondClickListener != null) {
                    secondClickListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }

}
