package com.hk.pelderix.ui.activity;

import android.view.View;

import com.hk.pelderix.ui.adapter.base.BaseSortListAdapter;

import java.util.List;

/**
 * Page that lists items for reordering: the subclass gives the header view, the adapter over the
 * list, and what to do with the list.
 */
public abstract class BaseSortListActivity<T> extends BaseActivity2 {
    protected abstract View createHeaderView();

    public abstract void onDataLoaded(List<T> dataList);

    public abstract BaseSortListAdapter<T> createAdapter(List<T> dataList);
}
