/*
 * Draws a column chart from hellocharts data in which touching a subcolumn selects it, and the
 * selection is redrawn wider in a darker shade. One routine, drawColumns, lays each subcolumn out
 * into the shared columnRect and then, by its mode, draws it (0), hit-tests it against touchPoint
 * (1) or draws the highlight (2). Both draw and checkTouch drive that routine, so touches are
 * tested against exactly the rectangles that are drawn. onChartDataChanged sets the width factor
 * and base value and then rebuilds the viewport from the data.
 */
package com.hk.pelderix.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.provider.ColumnChartDataProvider;
import lecho.lib.hellocharts.renderer.AbstractChartRenderer;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.Chart;

/**
 * SelectableColumnRenderer
 */
public final class SelectableColumnRenderer extends AbstractChartRenderer {
	/**
	 * Paint and rect are reused for every subcolumn, so drawColumns sets the colour and bounds
	 * again before each use.
	 */
	private Paint paint = new Paint();
	private RectF columnRect = new RectF();
	/**
	 * Written by checkTouch and read by selectColumn during the hit-test pass.
	 */
	private PointF touchPoint = new PointF();
	/**
	 * Scratch viewport refilled in onChartViewportChanged before it is handed to the computator.
	 */
	private Viewport viewport = new Viewport();
	
    
	private ColumnChartDataProvider chart;
	private int columnSpacing;
	/**
	 * Both stay zero until onChartDataChanged sets them to 0.75 and 0.
	 */
	private float columnWidthFactor;
	private float baseValue;
    
	private int selectionMargin;

	public SelectableColumnRenderer(Context context, Chart chart, ColumnChartDataProvider dataProvider) {
		super(context, chart);
		this.chart = dataProvider;
		// 列间距
		columnSpacing = ChartUtils.dp2px(density, 1);
		// 选中宽度
		selectionMargin = ChartUtils.dp2px(density, 4);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeCap(Paint.Cap.SQUARE);
	}

	/**
	 * Splits columnWidth among the subcolumns, left to right, starting half a column left of the
	 * column's centre x. Example: columnWidth 40, three subcolumns and a 1 px gap give (40 - 2) /
	 * 3 ≈ 12.67 px each. In mode 1 canvas is null, since nothing is drawn.
	 */
	private void drawColumns(Canvas canvas, Column column, float columnWidth, int columnIndex, int actionType) {
		final int subcolumnCount = column.getValues().size();
		float subcolumnWidth = (columnWidth - columnSpacing * (subcolumnCount - 1)) / column.getValues().size();
		// Widths under 1 px are clamped to 1, so crowded subcolumns can run past the column edge;
		// the break below stops them.
		if (subcolumnWidth < 1) {
			subcolumnWidth = 1f;
		}
		float rawX = computator.computeRawX(columnIndex);
		// columnWidth / 2 --> total / 2 
		float left = rawX - columnWidth / 2;
		float rawBaseValue = computator.computeRawY(baseValue);
		int subcolumnIndex = 0;
		for (SubcolumnValue columnValue : column.getValues()) {
			paint.setColor(columnValue.getColor());
			// Stops once a subcolumn would start beyond the column's right edge.
			if (left > rawX + columnWidth / 2) {
				break;
			}
			float rawValue = computator.computeRawY(columnValue.getValue());
			// Screen y grows downward, so rawBaseValue - rawValue is the bar's height in px. A
			// zero-height bar on a base above y 0 gets 100 px. Any difference under 100 gains 120
			// px: base 500 and value 450 (50 px) become 500 - 120 - 50 = 330, a 170 px bar.
			if (rawBaseValue == rawValue && rawBaseValue > 0) {
				rawValue = rawBaseValue - 100;
			} else if (rawBaseValue - rawValue < 100) {
				rawValue = rawBaseValue - 120 - (rawBaseValue - rawValue);
			}
			setColumnBounds(columnValue, left, left + subcolumnWidth, rawBaseValue, rawValue);
			// Any mode other than 0, 1 or 2 throws IllegalStateException.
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
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void drawColumnBackground(Canvas canvas, Column column, 
			SubcolumnValue columnValue, int subcolumnIndex, boolean touched) {
		// The second index is the subcolumn that selectColumn recorded; the column itself was
		// chosen by draw.
		int selectedYIndex = selectedValue.getSecondIndex();
		// Only the subcolumn whose index matches the selection is drawn, widened by
		// selectionMargin on both sides, in the darker shade of its colour.
		if (selectedYIndex == subcolumnIndex) {
			paint.setColor(columnValue.getDarkenColor());
			canvas.drawRoundRect(columnRect.left - selectionMargin, columnRect.top, 
					columnRect.right + selectionMargin, columnRect.bottom, 10f, 10f, paint);
			if (column.hasLabels() || column.hasLabelsOnlyForSelected()) {
				drawValueLabel(canvas, column, columnValue, touched, labelOffset);
			}
		}

	}

	private void drawSelectionRect(Canvas canvas, Column column, 
			SubcolumnValue columnValue, boolean touched) {
		// Draws with the subcolumn's colour, set in drawColumns, using 40 px corner radii;
		// labelOffset arrives as drawValueLabel's rawX, a vertical shift.
		canvas.drawRoundRect(columnRect, 40, 40, paint);
		if (column.hasLabels()) {
			drawValueLabel(canvas, column, columnValue, touched, labelOffset);
		}

	}

	private void drawValueLabel(Canvas canvas, Column column, 
			SubcolumnValue columnValue, boolean isTouched, float rawX) {
		// The formatter writes the text at the end of labelBuffer and returns its length, which is
		// why measuring starts at length - size; zero means no label.
		final int valueLabelTextSize = column.getFormatter().formatChartValue(labelBuffer, columnValue);
		if (0 == valueLabelTextSize) {
			return;
		}
		final float labelWidth = labelPaint.measureText(labelBuffer, labelBuffer.length - valueLabelTextSize, valueLabelTextSize);
		final int labelHeight = Math.abs(fontMetrics.ascent);
		final float margin = labelMargin;
		float left = columnRect.centerX() - labelWidth / 2 - margin;
		float right = columnRect.centerX() + labelWidth / 2 + margin;
		float top = 0f;
		float bottom = 0f;
		// A touched label is placed at the bar top only if it fits inside the bar with its
		// margins; otherwise it is skipped.
		if (isTouched && labelHeight < columnRect.height() - 2 * margin) {
			top = columnRect.top;
			bottom = columnRect.top + labelHeight + 2 * margin;
		} else if (isTouched) {
			return;
		} else {
			// Labels sit inside the top of bars at or over baseValue and below bars under it.
			if (columnValue.getValue() >= baseValue) {
				top = columnRect.top + rawX;
				bottom = columnRect.top + rawX + labelHeight + 2 * margin;
			} else {
				top = columnRect.bottom + rawX;
				bottom = columnRect.bottom + rawX + labelHeight + 2 * margin;
			}
		}

		labelBackgroundRect.set(left, top, right, bottom);
		drawLabelTextAndBackground(canvas, labelBuffer, labelBuffer.length - valueLabelTextSize, valueLabelTextSize, 0);
	}

	private void setColumnBounds(SubcolumnValue columnValue, 
			float left, float right, float base, float target) {
		columnRect.left = left;
		columnRect.right = right;
		// Bars at or above baseValue run from target down to the base and the rest run from the
		// base down to target; columnSpacing is trimmed off the base side so bars stop short of
		// the baseline.
		if (columnValue.getValue() >= baseValue) {
			columnRect.top = target;
			columnRect.bottom = base - columnSpacing;
		} else {
			columnRect.bottom = target;
			columnRect.top = base + columnSpacing;
		}

	}

	private float computeColumnWidth() {
		// Factor times pixels per viewport unit: factor 0.75, 600 px of content and 4 visible
		// units give 0.75 * 600 / 4 = 112.5 px; anything under 2 px becomes 2.
		float w = columnWidthFactor * computator.getContentRectMinusAllMargins().width() / computator.getVisibleViewport().width();
		return w < 2f ? 2f : w;
	}

	@Override
	public void onChartSizeChanged() {
	}

	@Override
	public void drawUnclipped(Canvas canvas) {
	}

	@Override
	public void draw(Canvas canvas) {
		chart.getColumnChartData();
		final ColumnChartData columnData = chart.getColumnChartData();
		final float columnWidth = computeColumnWidth();
		int columnIndex = 0;
		for (Column column : columnData.getColumns()) {
			// Every column is drawn first, so the mode 2 highlight paints over its bar.
			drawColumns(canvas, column, columnWidth, columnIndex, 0);
			columnIndex++;
		}
		// 选中列
		if (isTouched()) {
			// Only the selected column is laid out again, at its own index.
			final ColumnChartData columnChartData = chart.getColumnChartData();
			final float columnWidth2 = computeColumnWidth();
			drawColumns(canvas, columnChartData.getColumns().get(selectedValue.getFirstIndex()), 
					columnWidth2, selectedValue.getFirstIndex(), 2);
		}

	}

	@Override
	public boolean checkTouch(float touchX, float touchY) {
		// Clearing first means a touch that hits no bar leaves nothing selected.
		selectedValue.clear();
		chart.getColumnChartData();
		touchPoint.x = touchX;
		touchPoint.y = touchY;
		final ColumnChartData columnData = chart.getColumnChartData();
		final float columnWidth = computeColumnWidth();
		int columnIndex = 0;
		for (Column column : columnData.getColumns()) {
			// Layout and hit test only; where rectangles overlap, the last one containing the
			// point wins.
			drawColumns(null, column, columnWidth, columnIndex, 1);
			columnIndex++;
		}
		return isTouched();
	}

	private void selectColumn(int columnIndex, int subcolumnIndex) {
		// Tests the rectangle that drawColumns has just laid out.
		if (columnRect.contains(touchPoint.x, touchPoint.y)) {
			selectedValue.set(columnIndex, subcolumnIndex, SelectedValue.SelectedValueType.COLUMN);
		}

	}

	@Override
	public void onChartDataChanged() {
		super.onChartDataChanged();
		chart.getColumnChartData();
		// Set before the viewport is built, since it starts from baseValue.
		columnWidthFactor = 0.75f;
		baseValue = 0f;
		onChartViewportChanged();
	}

	@Override
	public void onChartViewportChanged() {
		if (isViewportCalculationEnabled) {
			ColumnChartData columnChartData = chart.getColumnChartData();
			// Starts with zero height at baseValue; x runs from -0.5 to count - 0.5, so each
			// column index has half a unit on each side.
			viewport.set(-0.5f, baseValue, columnChartData.getColumns().size() - 0.5f, baseValue);
			for (Column column : columnChartData.getColumns()) {
				for (SubcolumnValue value : column.getValues()) {
					// Top rises to the largest value at or above the base, and bottom falls to the
					// smallest value below it.
					if (value.getValue() >= baseValue && value.getValue() > viewport.top) {
						viewport.top = value.getValue();
					}
					if (value.getValue() < baseValue && value.getValue() < viewport.bottom) {
						viewport.bottom = value.getValue();
					}
				}

			}
			// All-zero data would leave no height, so top becomes 1; a top under 10 is doubled, so
			// a maximum of 4 gives 8.
			if (viewport.top == 0f) {
				viewport.top = 1f;
			} else if (viewport.top < 10f) {
				viewport.top *= 2f;
			}
			computator.setMaxViewport(viewport);
			// The current viewport is reset to the whole maximum viewport each time.
			computator.setCurrentViewport(computator.getMaximumViewport());
		}

	}

}
