package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.adapter.base.BaseSortListAdapter;

import java.util.List;

/**
 * Page that lists items for reordering: the subclass gives the header view, the adapter over the
 * list, and what to do with the list. The items come in the EXTRA_LIST extra; a click on the
 * header view hands their current order to onDataLoaded.
 */
public abstract class BaseSortListActivity<T> extends BaseActivity2 {
    public static final String EXTRA_LIST = "EXTRA_LIST";

    protected abstract View createHeaderView();

    public abstract void onDataLoaded(List<T> dataList);

    public abstract BaseSortListAdapter<T> createAdapter(List<T> dataList);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_sort);
        final BaseSortListAdapter<T> adapter = createAdapter((List<T>) getIntent().getSerializableExtra(EXTRA_LIST));
        ((ListView) findViewCompat(R.id.list_view)).setAdapter(adapter);
        createHeaderView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDataLoaded(adapter.getItems());
            }
        });
    }
}
