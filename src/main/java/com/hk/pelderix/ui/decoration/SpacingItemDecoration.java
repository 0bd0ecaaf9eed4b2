/*
 * Computes per-item offsets so that items in a RecyclerView grid, staggered grid or linear list
 * are separated by fixed gaps. getItemOffsets picks a branch by layout manager type and
 * orientation. It splits the cross-axis spacing among the span columns and adds main-axis spacing
 * between rows, on the side chosen by whether the layout is reversed. With includeEdge the outer
 * border also gets a full gap; without it only the space between items is filled.
 */
package com.hk.pelderix.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;
	private boolean includeEdge = false; // 是否在边缘留间隙

	public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
		this.horizontalSpacing = horizontalSpacing;
		this.verticalSpacing = verticalSpacing;
		this.includeEdge = includeEdge; // 按 includeEdge 参数决定是否在边缘留间隙
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The base call zeroes outRect, so every side not assigned below stays 0.
		super.getItemOffsets(outRect, view, parent, state);

		// GridLayoutManager extends LinearLayoutManager, so it must be tested before the linear
		// branch or grids would get list spacing.
		if (parent.getLayoutManager() instanceof GridLayoutManager) {
			GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
			int position = parent.getChildAdapterPosition(view);
			// The column comes from adapter position modulo span count, which matches the real
			// column only when each item takes one span.
			int column = position % layoutManager.getSpanCount();
			int cols = layoutManager.getSpanCount();
			if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
				if (includeEdge) {
					// Each column takes (cols - column)/cols of the gap on its left and (column +
					// 1)/cols on its right, so neighbours sum to one full gap and both edges get a
					// full gap; spacing 30 and 3 columns gives 30/10, 20/20, 10/30. Integer
					// division rounds each share down.
					outRect.left = horizontalSpacing * (cols - column) / cols;
					outRect.right = horizontalSpacing * (column + 1) / cols;

					// Reversed layouts put the first row at the bottom, so its edge gap goes below
					// it and every item gets its row gap above.
					if (layoutManager.getReverseLayout()) {
						if (position < cols) {
							outRect.bottom = verticalSpacing;
						}
						outRect.top = verticalSpacing;
					} else {
						if (position < cols) {
							outRect.top = verticalSpacing;
						}
						outRect.bottom = verticalSpacing;
					}
				} else {
					// Without edges the left share grows and the right share shrinks by column:
					// spacing 30 and 3 columns gives 0/20, 10/10, 20/0, so outer sides are flush
					// and each inner gap is 30.
					outRect.left = horizontalSpacing * column / cols;
					outRect.right = horizontalSpacing * (cols - 1 - column) / cols;

					// Rows after the first get the row gap on the side facing the previous row;
					// the first row, positions 0 to cols - 1, gets none.
					if (layoutManager.getReverseLayout()) {
						if (position >= cols) {
							outRect.bottom = verticalSpacing;
						}
					} else {
						if (position >= cols) {
							outRect.top = verticalSpacing;
						}
					}
				}
			} else if (layoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {
				// Horizontal grids lay spans out as rows, so the same split is applied to top and
				// bottom with verticalSpacing, and horizontalSpacing separates item columns along
				// x.
				if (includeEdge) {
					outRect.top = verticalSpacing * (cols - column) / cols;
					outRect.bottom = verticalSpacing * (column + 1) / cols;

					if (layoutManager.getReverseLayout()) {
						if (position < cols) {
							outRect.right = horizontalSpacing;
						}
						outRect.left = horizontalSpacing;
					} else {
						if (position < cols) {
							outRect.left = horizontalSpacing;
						}
						outRect.right = horizontalSpacing;
					}
				} else {
					outRect.top = verticalSpacing * column / cols;
					outRect.bottom = verticalSpacing * (cols - 1 - column) / cols;

					if (layoutManager.getReverseLayout()) {
						if (position >= cols) {
							outRect.right = horizontalSpacing;
						}
					} else {
						if (position >= cols) {
							outRect.left = horizontalSpacing;
						}
					}
				}
			}
		} else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
			// Staggered items are not placed in position order, so the span index is read from the
			// item's layout params; the first-row test below still uses position.
			int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
			int position = parent.getChildAdapterPosition(view);
			int cols = layoutManager.getSpanCount();

			if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
				if (includeEdge) {
					outRect.left = horizontalSpacing * (cols - column) / cols;
					outRect.right = horizontalSpacing * (column + 1) / cols;

					if (layoutManager.getReverseLayout()) {
						if (position < cols) {
							outRect.bottom = verticalSpacing;
						}
						outRect.top = verticalSpacing;
					} else {
						if (position < cols) {
							outRect.top = verticalSpacing;
						}
						outRect.bottom = verticalSpacing;
					}
				} else {
					outRect.left = horizontalSpacing * column / cols;
					outRect.right = horizontalSpacing * (cols - 1 - column) / cols;

					if (layoutManager.getReverseLayout()) {
						if (position >= cols) {
							outRect.bottom = verticalSpacing;
						}
					} else {
						if (position >= cols) {
							outRect.top = verticalSpacing;
						}
					}
				}
			} else if (layoutManager.getOrientation() == StaggeredGridLayoutManager.HORIZONTAL) {
				if (includeEdge) {
					outRect.top = verticalSpacing * (cols - column) / cols;
					outRect.bottom = verticalSpacing * (column + 1) / cols;

					if (layoutManager.getReverseLayout()) {
						if (position < cols) {
							outRect.right = horizontalSpacing;
						}
						outRect.left = horizontalSpacing;
					} else {
						if (position < cols) {
							outRect.left = horizontalSpacing;
						}
						outRect.right = horizontalSpacing;
					}
				} else {
					outRect.top = verticalSpacing * column / cols;
					outRect.bottom = verticalSpacing * (cols - 1 - column) / cols;

					if (layoutManager.getReverseLayout()) {
						if (position >= cols) {
							outRect.right = horizontalSpacing;
						}
					} else {
						if (position >= cols) {
							outRect.left = horizontalSpacing;
						}
					}
				}
			}
		} else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
			LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
			int position = parent.getChildAdapterPosition(view);

			// Lists have one column, so the cross-axis gap is applied in full on both sides of
			// every item with or without includeEdge, and only position 0 counts as the first row.
			if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
				if (includeEdge) {
					outRect.left = horizontalSpacing;
					outRect.right = horizontalSpacing;

					if (layoutManager.getReverseLayout()) {
						if (position == 0) {
							outRect.bottom = verticalSpacing;
						}
						outRect.top = verticalSpacing;
					} else {
						if (position == 0) {
							outRect.top = verticalSpacing;
						}
						outRect.bottom = verticalSpacing;
					}
				} else {
					outRect.left = horizontalSpacing;
					outRect.right = horizontalSpacing;

					if (layoutManager.getReverseLayout()) {
						if (position > 0) {
							outRect.bottom = verticalSpacing;
						}
					} else {
						if (position > 0) {
							outRect.top = verticalSpacing;
						}
					}
				}
			} else if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
				if (includeEdge) {
					outRect.top = verticalSpacing;
					outRect.bottom = verticalSpacing;

					if (layoutManager.getReverseLayout()) {
						if (position == 0) {
							outRect.right = horizontalSpacing;
						}
						outRect.left = horizontalSpacing;
					} else {
						if (position == 0) {
							outRect.left = horizontalSpacing;
						}
						outRect.right = horizontalSpacing;
					}
				} else {
					outRect.top = verticalSpacing;
					outRect.bottom = verticalSpacing;

					if (layoutManager.getReverseLayout()) {
						if (position > 0) {
							outRect.right = horizontalSpacing;
						}
					} else {
						if (position > 0) {
							outRect.left = horizontalSpacing;
						}
					}
				}
			}
		}
	}
}
