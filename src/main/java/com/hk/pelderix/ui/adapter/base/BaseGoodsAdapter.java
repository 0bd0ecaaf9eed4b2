/*
 * Base adapter for goods lists whose rows share an image, name, size and price. getView inflates
 * the subclass layout and builds its holder only for rows without a recycled view. It then fills
 * the shared views and hands the holder to bindData for the subclass's own fields. Subclasses
 * supply the layout, the holder type, extra view lookups and extra binding.
 */
package com.hk.pelderix.ui.adapter.base;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.BaseListAdapter;
import com.hk.pelderix.util.CommonUtils;

/**
 * 商品列表项适配器每一项的形式都是一样的
 */
public abstract class BaseGoodsAdapter<T extends BaseGoodsHolder> extends BaseListAdapter<Goods>
		implements View.OnClickListener {

	/**
	 * 移除指定项
	 * 
	 * @param position
	 */
	public void removeItem(int position) {
		// position must lie within items, otherwise List.remove throws.
		items.remove(position);
		notifyDataSetChanged();
	}

	protected abstract void initViews(View convertView, T holder);

	protected abstract void bindData(T holder, Goods item, int position,
			Resources resources);

	protected abstract int getLayoutId();

	protected abstract BaseGoodsHolder createViewHolder();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T holder = null;
		if (convertView == null) {// 第一次
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			// Passing parent with attachToRoot false lets the row use the parent's layout params
			// without being added twice.
			convertView = inflater.inflate(getLayoutId(), parent, false);

			holder = (T) createViewHolder();

			holder.imageView = (ImageView) findView(convertView,
					R.id.store_goods_manager_list_item_image);
			holder.nameView = (TextView) findView(convertView, R.id.store_goods_manager_list_item_name);
			holder.sizeView = (TextView) findView(convertView, R.id.store_goods_manager_list_item_size);
			holder.priceView = (TextView) findView(convertView, R.id.store_goods_manager_list_item_price);

			initViews(convertView, holder);

			// Storing the holder in the tag lets recycled rows skip the view lookups.
			convertView.setTag(holder);
		} else {
			holder = (T) convertView.getTag();
		}

		Resources res = parent.getResources();
		Goods goods = (Goods) getItem(position);
		// When getItem returns null, the row keeps whatever the recycled view last showed.
		if (holder != null && goods != null) {
			CommonUtils
					.loadImage(holder.imageView, goods.goods_image);
			holder.nameView.setText(goods.goods_name);
			holder.sizeView.setText(res.getString(
					R.string.item_goods_desc, goods.goods_size));
			// The price is formatted to 2 decimal places and then placed into the yuan string.
			holder.priceView.setText(res.getString(R.string.yuan,
					CommonUtils.formatDecimal(
							goods.goods_price, 2)));

			bindData(holder, goods, position, res);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
	}

}
