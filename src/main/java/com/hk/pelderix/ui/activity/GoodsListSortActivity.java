/*
 * Reorder screen for goods. Its header is the existing action button, relabelled OK. When
 * onDataLoaded receives the ordered list, it joins the goods ids with commas, shows a loading
 * dialog and sends the order through getMyGoodsByName with a GoodsSortResponseHandler. finish
 * closes the dialog, posts GoodsSortEvent(4) and sets the exit animation.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.widget.Button;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.event.GoodsSortEvent;
import com.hk.pelderix.ui.adapter.GoodsCardAdapter;
import com.hk.pelderix.ui.adapter.base.BaseSortListAdapter;
import com.hk.pelderix.ui.dialog.LoadingDialog;

import java.util.List;

import de.greenrobot.event.EventBus;

public class GoodsListSortActivity extends BaseSortListActivity<Goods> {

    private LoadingDialog sortDialog;

    @Override
    protected final View createHeaderView() {
        Button headerView = (Button) findViewById(R.id.actionButton);
        headerView.setText(getString(R.string.action_ok));
        headerView.setVisibility(View.VISIBLE);
        return headerView;
    }

    @Override
    public final void onDataLoaded(List<Goods> dataList) {

        if (dataList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Goods goods : dataList) {
                stringBuilder.append(goods.id).append(",");
            }
            // Drops the trailing comma: ids 3, 7, 9 give "3,7,9". The list must not be empty,
            // because with no items lastIndexOf returns -1 and deleteCharAt throws.
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));

            // The dialog is created on first use and reused after that.
            if (sortDialog == null) {
                sortDialog = new LoadingDialog(this);
            }
            if (!sortDialog.isShowing()) {
                sortDialog.show();
            }

            StoreApi.getMyGoodsByName(0, null, 1, stringBuilder.toString(),
                    new GoodsSortResponseHandler(this, dataList));

        }

    }

    @Override
    public final BaseSortListAdapter<Goods> createAdapter(
            List<Goods> dataList) {
        GoodsCardAdapter adapter = new GoodsCardAdapter(this,
                dataList);
        // The click listener gets the adapter, so it works on the same list the screen shows.
        adapter.setClickListener(new GoodsSortClickListener(this, adapter));
        return adapter;
    }

    /**
     * The null check covers a finish that happens before any data was loaded.
     */
    protected final void dismissSortDialog() {
        if (sortDialog != null) {
            sortDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // The dialog is dismissed before finishing so its window does not outlive the activity.
        dismissSortDialog();
        super.finish();
        // Tells the goods page that sorting is over, whether or not the new order was sent.
        EventBus.getDefault().post(new GoodsSortEvent(4));
        // This must follow finish directly. It sets no enter animation and push_in as the exit
        // animation.
        overridePendingTransition(0, R.anim.push_in);
    }

}
