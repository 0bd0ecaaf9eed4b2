/*
 * Binds SchoolListEntity.ClassListBean items to item_school rows showing a picture, a title and a
 * formatted date, reusing inflated views through a SchoolViewHolder tag.
 */
package com.hk.pelderix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SchoolListEntity;
import com.hk.pelderix.util.CommonUtils;

public final class SchoolListAdapter extends BaseListAdapter<SchoolListEntity.ClassListBean> {
    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        SchoolViewHolder schoolViewHolder;
        // Views are looked up only when inflating; a reused view supplies its holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_school, viewGroup, false);
            schoolViewHolder = new SchoolViewHolder();
            schoolViewHolder.icon = (ImageView) view.findViewById(R.id.icon);
            schoolViewHolder.titleText = (TextView) view.findViewById(R.id.title);
            schoolViewHolder.timeText = (TextView) view.findViewById(R.id.date);
            view.setTag(schoolViewHolder);
        } else {
            schoolViewHolder = (SchoolViewHolder) view.getTag();
        }
        SchoolListEntity.ClassListBean item = getItem(position);
        // A null item skips binding, so a reused row keeps the picture, title and date it showed
        // before.
        if (item != null) {
            CommonUtils.loadImage(schoolViewHolder.icon, item.pic);
            schoolViewHolder.titleText.setText(item.title);
            schoolViewHolder.timeText.setText(CommonUtils.formatDate(item.add_time));
        }
        return view;
    }
}
