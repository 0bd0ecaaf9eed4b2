/*
 * Shows child accounts in list rows with a name, order counts, mobile, member name, password and
 * an enable/disable status button, and exposes a status callback and a delete callback. Each row
 * caches its views in a holder stored as the row's tag. On bind, the status and delete views
 * receive the position and the account as tags, so the host's listeners can tell which row was
 * tapped. removeItem drops an entry and refreshes the list.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.ChildAccountRes;

/**
 * 子账号列表适配器
 */
public final class ChildAccountAdapter extends BaseListAdapter<ChildAccountRes.DataBean> {

	/**
	 * 从集合中移走一个数据
	 * 
	 * @param index
	 */
	public final void removeItem(int index) {
		// Throws IndexOutOfBoundsException for a bad index, in which case the refresh below is not
		// reached.
		items.remove(index);
		notifyDataSetChanged();
	}

	private View.OnClickListener statusClickListener;
	private View.OnClickListener deleteClickListener;

	public void setStatusClickListener(View.OnClickListener listener) {
		statusClickListener = listener;
	}

	public void setDeleteClickListener(View.OnClickListener listener) {
		deleteClickListener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Resources res = parent.getResources();

		ChildAccountViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_account, parent, false);
			holder = new ChildAccountViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.chile_account_text_name);
			holder.todayOrderText = (TextView) convertView.findViewById(R.id.child_account_text_today_order);
			holder.totalOrderText = (TextView) convertView.findViewById(R.id.child_account_text_total_order);
			holder.mobileText = (TextView) convertView.findViewById(R.id.child_account_text_mobile);
			holder.memberNameText = (TextView) convertView.findViewById(R.id.child_account_member_name);
			holder.passwordText = (TextView) convertView.findViewById(R.id.text_password);
			holder.statusButton = (TextView) convertView.findViewById(R.id.child_account_button_status);
			holder.deleteView = convertView.findViewById(R.id.text_delete);
			convertView.setTag(holder);
		} else {
			holder = (ChildAccountViewHolder) convertView.getTag();
		}

		ChildAccountRes.DataBean childAccount = getItem(position);
		// A null item skips binding, so a recycled row keeps whatever it last displayed.
		if (childAccount != null) {
			holder.nameText.setText(res.getString(R.string.format_text_name, childAccount.member_truename));
			holder.todayOrderText.setText(res.getString(R.string.format_text_today_order_2, childAccount.today_order_num));
			holder.totalOrderText.setText(res.getString(R.string.format_text_total_order_2, childAccount.total_order_num));
			holder.mobileText.setText(res.getString(R.string.format_text_selling_mobile, childAccount.member_mobile));
			holder.memberNameText.setText(res.getString(R.string.format_text_member_name, childAccount.member_name));
			holder.passwordText.setText(res.getString(R.string.format_text_password1, childAccount.origenal_pwd));

			holder.statusButton.setTag(R.id.tag_object1, position);
			holder.statusButton.setTag(R.id.tag_object, childAccount);
			holder.deleteView.setTag(R.id.tag_object1, position);
			holder.deleteView.setTag(R.id.tag_object, childAccount);
			// Listeners are reassigned on every bind, so a listener set after the rows are already
			// shown takes effect on each row's next bind.
			holder.statusButton.setOnClickListener(statusClickListener);
			holder.deleteView.setOnClickListener(deleteClickListener);

			// Status 1 shows the disable label with the button selected; any other value, for
			// example 0, shows the enable label unselected.
			if (childAccount.status == 1) {
				holder.statusButton.setText(parent.getContext().getString(R.string.format_text_disable));
				holder.statusButton.setSelected(true);
			} else {
				holder.statusButton.setText(parent.getContext().getString(R.string.format_text_enable));
				holder.statusButton.setSelected(false);
			}
		}

		return convertView;
	}
}
