/*
 * Horizontal strip of selectable items held in one inner row layout. selectView reads the position
 * stored in a view's index tag, marks only that child as selected and scrolls the strip to its
 * left edge. The selected index is kept for callers.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.hk.pelderix.R;

public class CustomerHorizonScrollview extends HorizontalScrollView {

	/**
	 * -1 means nothing is selected; clearItems does not reset it.
	 */
	private int selectedIndex = -1;
	private LinearLayout container;

	public CustomerHorizonScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		container.setGravity(Gravity.CENTER_VERTICAL);
		addView(container, lp);
	}

	public final void selectFirst() {
		int child = container.getChildCount();
		if (child > 0) {
			this.selectedIndex = 0;
			// Unlike selectView, this neither clears the other children's selection nor scrolls.
			container.getChildAt(0).setSelected(true);
		}
	}

	public final void selectView(View view) {
		if (view.getTag(R.id.index) == null) {
			return;
		}
		// The tag is taken as the child's position in the row, so it has to match the order in
		// which items were added.
		int index = (Integer) view.getTag(R.id.index);
		View child = container.getChildAt(index);
		selectedIndex = index;
		smoothScrollTo(child.getLeft(), 0);
		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setSelected(i == index);
		}
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public final void addItem(View item) {
		container.addView(item);
	}

	/**
	 * 清空内容
	 */
	public final void clearItems() {
		container.removeAllViews();
		this.smoothScrollTo(0, 0);
	}
}
