package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.activity.GoodsCarriageManageActivity;

/**
 * Keeps a row's select button, NormalGoodsListFragment's selectedIds and the activity's select-all
 * flag in agreement when the button is tapped.
 */
final class NormalItemClickListener implements View.OnClickListener {

	private NormalGoodsListFragment owner;

	NormalItemClickListener(NormalGoodsListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Rows lacking either tag are ignored, and tag_object carries the Goods for the row.
		if (v.getTag(R.id.tag_object1) == null
				|| v.getTag(R.id.tag_object) == null) {
			return;
		}
		Goods mGoods = (Goods) v.getTag(R.id.tag_object);
		if (v.getId() == R.id.goods_select) {// 选中按钮
			if (v.isSelected()) {// 取消选中
				v.setSelected(false);
				if (owner.selectedIds.contains(mGoods.goods_id)) {
					// Boxing with Integer.valueOf selects remove(Object), so the id itself is
					// removed and not the element at that position.
					owner.selectedIds.remove(Integer.valueOf(mGoods.goods_id));
				}
				// 取消全选状态
				((GoodsCarriageManageActivity) owner.getActivity())
						.setSelectedState(false);
			} else {// 选中
				v.setSelected(true);
				// The contains check keeps a goods id from being added twice.
				if (!owner.selectedIds.contains(mGoods.goods_id)) {
					owner.selectedIds.add(mGoods.goods_id);
				}
				// Select-all is switched on when every loaded item is ticked, for example 3 ids
				// against 3 items.
				if (owner.selectedIds.size() == owner.adapter.getItems().size()) {
					((GoodsCarriageManageActivity) owner.getActivity())
							.setSelectedState(true);
				}
			}
		}

	}

}
