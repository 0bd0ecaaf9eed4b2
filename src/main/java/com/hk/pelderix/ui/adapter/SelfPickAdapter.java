/*
 * Lists self-pickup order groups as rows of order number and buyer mobile, with a call view that
 * dials the buyer through the stored activity.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SelfPickEntity;

public final class SelfPickAdapter extends BaseListAdapter<SelfPickEntity.DataEntity.OrderGroupListEntity> {
	/**
	 * Package-visible so PhoneClickListener can start the call from this activity.
	 */
	android.support.v4.app.FragmentActivity activity;

	public SelfPickAdapter(android.support.v4.app.FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final View getView(final int position, final View convertView,
	                          final ViewGroup parent) {
		Resources resources = parent.getResources();
		View view = convertView;
		SelfPickViewHolder holder;
		// Only a fresh row inflates the layout and looks up views; a recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent
					.getContext());
			view = inflater.inflate(R.layout.item_self_pick, parent, false
			);

			holder = new SelfPickViewHolder();
			holder.snText = (TextView) view.findViewById(R.id.sn);
			holder.mobileText = (TextView) view.findViewById(R.id.mobile);
			holder.callText = (TextView) view.findViewById(R.id.phone);
			view.setTag(holder);
		} else {
			holder = (SelfPickViewHolder) view.getTag();
		}
		final SelfPickEntity.DataEntity.OrderGroupListEntity
				item = getItem
				(position);
		holder.snText.setText(resources.getString(R.string.order_sn_xx,
				item.order_sn));
		holder.mobileText.setText(resources.getString(R.string.mobile_xx,
				item.buyer_mobile));
		// A new listener is set on each bind so a recycled row dials the number of the order it
		// now shows.
		holder.callText.setOnClickListener(new PhoneClickListener(this,item.buyer_mobile));
		return view;
	}


}
