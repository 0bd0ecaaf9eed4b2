/*
 * Builds and shows the promotion setup dialog for one goods item. It inflates a layout holding a
 * tab strip and three setup views of types 1, 2 and 3, and binds all three to the same goods and
 * list position. It adds one tab per PromotionCategory and shows the view that matches the first
 * category. Tab clicks go to PromotionTabClickListener, which swaps the visible view. The confirm
 * button goes to TabChangeHandler, which submits through the view chosen by the selected tab's
 * index.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.PromotionCategory;
import com.hk.pelderix.ui.dialog.ConfirmDialogBuilder;
import com.hk.pelderix.util.CommonUtils;

import java.util.List;

public final class PromotionDialogHelper {

	private List<PromotionCategory> promotions;
	/**
	 * Package-private so PromotionTabClickListener can use it for its error toast.
	 */
	Context context;
	private FragmentManager fragmentManager;

	public PromotionDialogHelper(List<PromotionCategory> promotions, Context context, FragmentManager fragmentManager) {
		this.promotions = promotions;
		this.context = context;
		this.fragmentManager = fragmentManager;
	}

	public final void showPromotions(int position, Goods goods) {
		// With no categories, no dialog is shown at all.
		if (promotions == null || promotions.size() == 0) {
			return;
		}

		View root = LayoutInflater.from(context).inflate(R.layout.dialog_promotion, null);

		CustomerHorizonScrollview scrollView = (CustomerHorizonScrollview) root.findViewById(R.id.sale_scroll);

		Buy1bring1View buy1bring1View = (Buy1bring1View) root.findViewById(R.id.buy_1_bring_1_view);
		SecondBuyView slice_cut_view = (SecondBuyView) root.findViewById(R.id.slice_cut_view);//打折促销
		LimitTimeBuyView limitTimeBuyView = (LimitTimeBuyView) root.findViewById(R.id.limit_time_view);

		buy1bring1View.bindGoods(position, goods);
		buy1bring1View.setType(1);
		slice_cut_view.bindGoods(position, goods);
		slice_cut_view.setType(2);
		limitTimeBuyView.bindGoods(position, goods);
		limitTimeBuyView.setType(3);

		// A single 78x28 dp params object is shared by every tab.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dpToPx(context, 78), CommonUtils.dpToPx(context, 28));
		for (int i = 0; i < promotions.size(); i++) {
			TextView tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_sale, null);
			tabView.setLayoutParams(params);
			tabView.setOnClickListener(new PromotionTabClickListener(this, scrollView, i, tabView, buy1bring1View, slice_cut_view, limitTimeBuyView));
			tabView.setTag(R.id.index, i);
			// PromotionTabClickListener reads this category tag on click to choose which view to
			// show.
			tabView.setTag(R.id.tag_object, promotions.get(i));
			tabView.setText(promotions.get(i).promotion_name);
			scrollView.addItem(tabView);
		}
		scrollView.selectFirst();   //选中第一个
		// Initial visibility follows the first category, since selectFirst marks that tab. A type
		// other than 1, 2 or 3 leaves all three views hidden.
		buy1bring1View.setVisibility(promotions.get(0).promotion_type == 1 ? View.VISIBLE : View.GONE);
		slice_cut_view.setVisibility(promotions.get(0).promotion_type == 2 ? View.VISIBLE : View.GONE);
		limitTimeBuyView.setVisibility(promotions.get(0).promotion_type == 3 ? View.VISIBLE : View.GONE);

		ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder();
		confirmDialogBuilder.setTitle(context.getString(R.string.goods_promotion)).
				setCustomView(root).
				setPositiveListener(new TabChangeHandler(this,scrollView, buy1bring1View, slice_cut_view,limitTimeBuyView)).
				build().show(fragmentManager, getClass().getSimpleName());

	}
}
