/*
 * Lists the user's bank cards through BankCardAdapter and reloads them from StoreApi on every
 * resume. The static helpers deleteBankCard and setDefaultBankCard send a card's id to the server,
 * with callbacks bound to this activity. The empty-view text and the list footer each get their
 * own listener, while the top-right add button is hidden.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.entity.BankCardListInfo;

public class BankCardListActivity extends BaseActivity2 {

	LinearLayout emptyLayout;
	ListView listView;
	Button addButton;

	BankCardAdapter adapter;

	/**
	 * entity must be non-null, because only its id is sent.
	 */
	static void deleteBankCard(BankCardListActivity activity, BankCardListInfo.DataEntity entity) {
		StoreApi.deleteBankCard(new DeleteCardResultCallback(activity), entity.id);
	}

	static void setDefaultBankCard(BankCardListActivity activity, BankCardListInfo.DataEntity entity) {
		StoreApi.setDefaultBankCard(new AddCardResultCallback(activity), entity.id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bank_cards);

		((TextView) findViewById(R.id.title)).setText(R.string.bankcard_manager);

		addButton = (Button) findViewById(R.id.right_top_icon1);
		addButton.setOnClickListener(new SelectAllClickListener(this));
		// Hidden; adding goes through the empty-view text and the list footer instead.
		addButton.setVisibility(View.GONE);

        emptyLayout = (LinearLayout) findViewById(R.id.empty_view);
		TextView emptyText = (TextView) findViewById(R.id.empty_text);
		emptyText.setOnClickListener(new OpenAddBankCardListener(this));
        
		listView = (ListView) findViewById(R.id.list);
		View footerView = getLayoutInflater().inflate(R.layout.list_bottom_add_bank_card, listView, false);
		TextView openEmptyTry = (TextView) footerView.findViewById(R.id.empty_text);
		openEmptyTry.setOnClickListener(new AddCardClickListener(this));
        // The footer is added before setAdapter. Older Android versions reject addFooterView once
        // an adapter is set.
        listView.addFooterView(footerView);
		
		adapter = new BankCardAdapter(this);
		adapter.c(com.daimajia.swipe.d.a_2.b);
		listView.setAdapter(adapter);
	}

	@Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows cards added, deleted or changed on other screens.
        loadBankCards();
    }

	final void loadBankCards() {
        StoreApi.getAllBankCards(new BankCardListCallback(this));
    }

}
