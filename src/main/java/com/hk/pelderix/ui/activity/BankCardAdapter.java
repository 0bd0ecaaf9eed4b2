/*
 * Backs the swipeable bank card list. BankCardListCallback hands it parsed cards through setCards,
 * the view-building method inflates each row once and stores its views in a CardViewHolder tag,
 * and the binding method fills that holder for one position. Each row's more button gets a
 * CardItemClickListener that opens the action dialog for that card.
 */
package com.hk.pelderix.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.BankCardListInfo;
import com.hk.pelderix.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表 Adapter
 */
public final class BankCardAdapter extends com.daimajia.swipe.a.a_2 {

    /**
     * Package-visible so CardItemClickListener can use the activity as its dialog context and as
     * the target of the card actions.
     */
    final BankCardListActivity activity;
    /**
     * Owned by the adapter; setCards copies elements into it instead of keeping the caller's list.
     */
    private List<BankCardListInfo.DataEntity> cards = new ArrayList<BankCardListInfo.DataEntity>();

    public BankCardAdapter(BankCardListActivity bankCardListActivity) {
        activity = bankCardListActivity;
    }

    @Override
    public final void a(final int position, View view) {
        // Relies on the row having come from the view-building method below, which stores the
        // CardViewHolder as the view's tag.
        BankCardListInfo.DataEntity entity = this.cards.get(position);
        CardViewHolder holder = (CardViewHolder) view.getTag();

        CommonUtils.loadImage(holder.icon, entity.icon, R.drawable.bg_card_default);
        holder.bankName.setText(entity.pdc_bank_name);
        holder.cardType.setText(entity.cardtype);
        holder.cardNumber.setText(CommonUtils.maskCardNumber(entity.pdc_bank_no, 4));
        // Only the string "1" marks the default card; null or any other value hides the tag, and
        // INVISIBLE keeps its space in the row layout.
        if ("1".equals(entity.is_default)) {
            holder.defaultTag.setVisibility(View.VISIBLE);
        } else {
            holder.defaultTag.setVisibility(View.INVISIBLE);
        }
        // A new listener on every bind keeps a recycled row pointing at the card now shown at this
        // position.
        holder.moreButton.setOnClickListener(new CardItemClickListener(this, entity));
    }

    @Override
    public final int getCount() {
        return this.cards.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.cards.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids change when setCards reorders or replaces the
        // cards.
        return i;
    }

    @Override
    public final View a(ViewGroup viewGroup) {

        // attachToRoot is false because the list adds the returned row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bank_card_list_item,
            viewGroup, false);

        CardViewHolder holder = new CardViewHolder(this);
        holder.icon = (ImageView) view.findViewById(R.id.bank_card_icon);
        holder.bankName = (TextView) view.findViewById(R.id.bank_card_text1);
        holder.cardType = (TextView) view.findViewById(R.id.bank_card_type);
        holder.cardNumber = (TextView) view.findViewById(R.id.bank_card_number);
        holder.defaultTag = (TextView) view.findViewById(R.id.bank_card_default_tag);
        holder.moreButton = (TextView) view.findViewById(R.id.bank_card_more_button);
        holder.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_layout);
        holder.swipeLayout.a(com.daimajia.swipe.e.Right, view.findViewById(R.id.bank_card_delete_layout));
        holder.swipeLayout.a(false);
        view.setTag(holder);

        return view;
    }

    /**
     * Null or an empty list leaves the adapter empty; notifyDataSetChanged runs in every case so
     * the list redraws.
     */
    public final void setCards(List<BankCardListInfo.DataEntity> newCards) {
        this.cards.clear();
        if (newCards != null && !newCards.isEmpty()) {
            this.cards.addAll(newCards);
        }
        notifyDataSetChanged();
    }

}
