/*
 * Handles a tap on a school news row. It takes the ClassListBean at the tapped position from the
 * fragment's adapter and starts IndustryTrendsDetailActivity with that entry's id under class_id,
 * the same key SchoolNewsDetailFragment reads from its arguments.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hk.pelderix.entity.SchoolListEntity;
import com.hk.pelderix.ui.activity.IndustryTrendsDetailActivity;

final class SchoolListItemClickListener implements AdapterView.OnItemClickListener {

    private SchoolListFragment fragment;

    SchoolListItemClickListener(SchoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getContext(),IndustryTrendsDetailActivity.class);
        intent.putExtra("class_id",((SchoolListEntity.ClassListBean)fragment.adapter.getItem(position)).id);
        fragment.startActivity(intent);
    }
}
