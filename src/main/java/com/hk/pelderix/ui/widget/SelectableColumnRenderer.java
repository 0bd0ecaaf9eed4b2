package com.hk.pelderix.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.model.g;
import lecho.lib.hellocharts.model.h;
import lecho.lib.hellocharts.model.q;

/**
 * SelectableColumnRenderer
 */
public final class SelectableColumnRenderer extends lecho.lib.hellocharts.f.a_2 {
	private Paint paint = new Paint();
	private RectF columnRect = new RectF();
	private PointF touchPoint = new PointF();
	private Viewport viewport = new Viewport();
	
    
	private lecho.lib.hellocharts.e.b_2 chart;
	private int columnSpacing;
	private float columnWidthFactor;
	private float baseValue;
    
	private int selectionMargin;

	public SelectableColumnRenderer(Context context, lecho.lib.hellocharts.view.a_2 chart, lecho.lib.hellocharts.e.b_2 dataProvider) {
		super(context, chart);
		this.chart = dataProvider;
		// 列间距
		columnSpacing = lecho.lib.hellocharts.g.b_2.a(g, 1);
		// 选中宽度
		selectionMargin = lecho.lib.hellocharts.g.b_2.a(g, 4);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeCap(Paint.Cap.SQUARE);
	}

	/**
	 * Lays out every subcolumn of one column, then acts on it by actionType: 0 draws the bar, 1
	 * hit-tests the touch point, 2 draws the selected subcolumn's highlight. Any other value
	 * throws.
	 */
	private void drawColumns(Canvas canvas, g column, float columnWidth, int columnIndex, int actionType) {
		final int subcolumnCount = column.b().size();
		// Spacing is counted only between subcolumns. For example, width 30, spacing 1 and 3
		// subcolumns give (30 - 2) / 3 ≈ 9.33 each. With no subcolumns the loop below never runs.
		float subcolumnWidth = (columnWidth - columnSpacing * (subcolumnCount - 1)) / column.b().size();
		// The 1 px floor can push the total past columnWidth, so the check at the top of the loop
		// stops at the column's right edge.
		if (subcolumnWidth < 1) {
			subcolumnWidth = 1f;
		}
		float rawX = b.a(columnIndex);
		// columnWidth / 2 --> total / 2 
		float left = rawX - columnWidth / 2;
		float rawBaseValue = b.b(baseValue);
		int subcolumnIndex = 0;
		for (q columnValue : column.b()) {
			paint.setColor(columnValue.c());
			if (left > rawX + columnWidth / 2) {
				break;
			}
			float rawValue = b.b(columnValue.b());
			// Short bars are stretched so they stay visible. A zero-height bar at a positive base
			// becomes 100 px tall. With the base at 500 px and the value at 450 px (a gap of 50),
			// the top moves to 500 - 120 - 50 = 330 px.
			if (rawBaseValue == rawValue && rawBaseValue > 0) {
				rawValue = rawBaseValue - 100;
			} else if (rawBaseValue - rawValue < 100) {
				rawValue = rawBaseValue - 120 - (rawBaseValue - rawValue);
			}
			setColumnBounds(columnValue, left, left + subcolumnWidth, rawBaseValue, rawValue);
			switch (actionType) {
			case 0:
				drawSelectionRect(canvas, column, columnValue, false);
			break;
			case 1:
				selectColumn(columnIndex, subcolumnIndex);
			break;
			case 2:
				drawColumnBackground(canvas, column, columnValue, subcolumnIndex, false);
			break;
			default:
				throw new IllegalStateException("Cannot process column in mode: " + actionType);
			}
			left += subcolumnWidth + columnSpacing;
			subcolumnIndex++;
		}

	}
	
	/**
	 * This overload of drawRoundRect, with separate coordinates, needs API 21.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void drawColumnBackground(Canvas canvas, g column, 
			q columnValue, int subcolumnIndex, boolean touched) {
		int selectedYIndex = i.d();
		// Only the subcolumn whose index matches the selection is drawn, widened by
		// selectionMargin on both sides.
		if (selectedYIndex == subcolumnIndex) {
			paint.setColor(Color.TRANSPARENT);
			canvas.drawRoundRect(columnRect.left - selectionMargin, columnRect.top, 
					columnRect.right + selectionMargin, columnRect.bottom, 10f, 10f, paint);
			if (column.c() || column.d()) {
				drawValueLabel(canvas, column, columnValue, touched, k);
			}
		}

	}

	private void drawSelectionRect(Canvas canvas, g column, 
			q columnValue, boolean touched) {
		// The fill colour was set from the value in drawColumns.
		canvas.drawRoundRect(columnRect, 40, 40, paint);
		if (column.c()) {
			drawValueLabel(canvas, column, columnValue, touched, k);
		}

	}

	/**
	 * The last parameter is used as a vertical offset from the bar's edge, not as an x coordinate.
	 * A touched label sits inside the bar's top and is skipped if it does not fit.
	 */
	private void drawValueLabel(Canvas canvas, g column, 
			q columnValue, boolean isTouched, float rawX) {
		final int valueLabelTextSize = column.e().a(j, columnValue);
		// When nothing is formatted, no label is drawn.
		if (0 == valueLabelTextSize) {
			return;
		}
		final float labelWidth = c.measureText(j, j.length - valueLabelTextSize, valueLabelTextSize);
		final int labelHeight = Math.abs(e.ascent);
		final float margin = l;
		float left = columnRect.centerX() - labelWidth / 2 - margin;
		float right = columnRect.centerX() + labelWidth / 2 + margin;
		float top = 0f;
		float bottom = 0f;
		if (isTouched && labelHeight < columnRect.height() - 2 * margin) {
			top = columnRect.top;
			bottom = columnRect.top + labelHeight + 2 * margin;
		} else if (isTouched) {
			return;
		} else {
			// Labels go above bars at or over baseValue and below bars under it.
			if (columnValue.b() >= baseValue) {
				top = columnRect.top + rawX;
				bottom = columnRect.top + rawX + labelHeight + 2 * margin;
			} else {
				top = columnRect.bottom + rawX;
				bottom = columnRect.bottom + rawX + labelHeight + 2 * margin;
			}
		}

		d.set(left, top, right, bottom);
		a(canvas, j, j.length - valueLabelTextSize, valueLabelTextSize, 0);
	}

	private void setColumnBounds(q columnValue, 
			float left, float right, float base, float target) {
		columnRect.left = left;
		columnRect.right = right;
		// Bars at or above baseValue grow up from the base, and the others grow down. In both
		// cases a columnSpacing gap is kept from the base line.
		if (columnValue.b() >= baseValue) {
			columnRect.top = target;
			columnRect.bottom = base - columnSpacing;
		} else {
			columnRect.bottom = target;
			columnRect.top = base + columnSpacing;
		}

	}

	private float computeColumnWidth() {
		float w = columnWidthFactor * b.b().width() / b.f().a();
		// Bars are never narrower than 2 px.
		return w < 2f ? 2f : w;
	}

	@Override
	public void a() {
	}

	@Override
	public void b(Canvas canvas) {
	}

	/**
	 * All columns are drawn first, and then the selected subcolumn, so the highlight lands on top.
	 */
	@Override
	public void a(Canvas canvas) {
		chart.a();
		final h columnData = chart.a();
		final float columnWidth = computeColumnWidth();
		int columnIndex = 0;
		for (g column : columnData.m()) {
			drawColumns(canvas, column, columnWidth, columnIndex, 0);
			columnIndex++;
		}
		// 选中列
		if (e()) {
			final h columnChartData = chart.a();
			final float columnWidth2 = computeColumnWidth();
			drawColumns(canvas, columnChartData.m().get(i.c()), 
					columnWidth2, i.c(), 2);
		}

	}

	@Override
	public boolean a(float touchX, float touchY) {
		i.a();
		chart.a();
		touchPoint.x = touchX;
		touchPoint.y = touchY;
		final h columnData = chart.a();
		final float columnWidth = computeColumnWidth();
		int columnIndex = 0;
		for (g column : columnData.m()) {
			drawColumns(null, column, columnWidth, columnIndex, 1);
			columnIndex++;
		}
		return e();
	}

	private void selectColumn(int columnIndex, int subcolumnIndex) {
		if (columnRect.contains(touchPoint.x, touchPoint.y)) {
			i.a(columnIndex, subcolumnIndex, lecho.lib.hellocharts.model.o.COLUMN);
		}

	}

	@Override
	public void b() {
		super.b();
		chart.a();
		// Resets the defaults and then recomputes the viewport.
		columnWidthFactor = 0.75f;
		baseValue = 0f;
		c();
	}

	@Override
	public void c() {
		if (f) {
			h columnChartData = chart.a();
			// The viewport reaches half a unit past the first and last column index so the edge
			// bars fit. Vertically it starts at baseValue and widens to the extreme values on each
			// side.
			viewport.a(-0.5f, baseValue, columnChartData.m().size() - 0.5f, baseValue);
			for (g column : columnChartData.m()) {
				for (q value : column.b()) {
					if (value.b() >= baseValue && value.b() > viewport.b) {
						viewport.b = value.b();
					}
					if (value.b() < baseValue && value.b() < viewport.d) {
						viewport.d = value.b();
					}
				}

			}
			// A chart with no values above the base gets a top of 1. A top below 10 is doubled, so
			// 4 becomes 8.
			if (viewport.b == 0f) {
				viewport.b = 1f;
			} else if (viewport.b < 10f) {
				viewport.b *= 2f;
			}
			b.b(viewport);
			b.a(b.e());
		}

	}

}
