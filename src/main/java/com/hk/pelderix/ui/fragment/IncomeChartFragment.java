/*
 * Draws a seven-column chart of one period's figures and pages between periods. offset is 0 for
 * the current period; previous raises it and next lowers it. lastOffset keeps the value from
 * before the latest step, and loading blocks clicks while IncomeChartCallback's request runs.
 * onViewCreated first draws an all-zero chart and onActivityCreated sends the first request.
 * chartType and floatValues come from the arguments and decide the request type and the y-axis
 * style.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.ui.widget.MyColumnChartView;
import com.hk.pelderix.util.Logger;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * 收入走势图
 */
public final class IncomeChartFragment extends BaseFragment implements View.OnClickListener {
	/** 统计类型 */
	private int chartType = 0;
	/** 图表视图数据持有者 */
	IncomeChartViews views = new IncomeChartViews();
	/** 图表数据 */
	private ColumnChartData chartData;

	/** 数据时间偏移量 */
	int offset = 0;
	/** 上一次的偏移量，无数据时用于恢复 */
	int lastOffset = 0;
	/** 是否正在加载 */
	boolean loading = false;
	/** 显示加载提示的弹窗 */
	LoadingDialog loadingDialog2;
	/** 数据是否为浮点型 */
	private boolean floatValues = true;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		if (data != null) {
			// EXTRA_TYPE picks the request type in requestChart; without the extra, floatValues
			// stays true.
			chartType = data.getInt("EXTRA_TYPE", chartType);
			floatValues = data.getBoolean("EXTRA_VALUE_FLOAT", true);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_income_chart, container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requestChart();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 查找视图
		views.previousLabel = (TextView) findView(R.id.previous_text_view);
		views.nextLabel = (TextView) findView(R.id.next_text_view);
		views.previousLabel = (TextView) findView(R.id.previous_text_view);
		views.previousButton = findView(R.id.previous_layout);
		views.todayLabel = (TextView) findView(R.id.today_text_view);
		views.nextButton = findView(R.id.next_layout);
		views.dateRange = (TextView) findView(R.id.date_range_text_view);
		views.chart = (MyColumnChartView) findView(R.id.chart);
		loadingDialog2 = new LoadingDialog(getActivity());
		// 设置监听器
		views.previousButton.setOnClickListener(this);
		views.nextButton.setOnClickListener(this);
		views.todayLabel.setOnClickListener(this);
		views.chart.setScrollEnabled(false);
		views.chart.setValueSelectionEnabled(true);
		// 更新按钮状态
		updateButtons();
		// 刷新图表视图
		List<Float> values = new ArrayList<Float>();
		// Seven zeros give a blank chart before data arrives; renderChart reads indices 0 to 6, so
		// it needs at least seven values.
		for (int i = 0; i < 7; i++) {
			values.add(0f);
		}
		renderChart(values);
	}

	/**
	 * 加载图表数据
	 */
	private void requestChart() {
		// Type 3 sends "act_group" and type 4 sends "store_browse"; any other type sends null.
		String type = null;
		switch (chartType) {
		case 3: {
			type = "act_group";
			break;
		}
		case 4: {
			type = "store_browse";
			break;
		}
		}
		StoreApi.getIncomeSchedules(offset, type, new IncomeChartCallback(this));
	}

	/**
	 * 更新按钮状态
	 */
	final void updateButtons() {
		// Next is enabled only above offset 0, so paging cannot go past the current period.
		// Previous is enabled or disabled by IncomeChartCallback; this method only restyles it.
		views.nextButton.setEnabled(offset > 0);
		views.previousLabel.setTextColor(getResources()
				.getColor(views.previousButton.isEnabled() ? R.color.order_info_store : R.color.grey_light));
		views.nextLabel.setTextColor(getResources()
				.getColor(views.nextButton.isEnabled() ? R.color.order_info_store : R.color.grey_light));
		views.previousLabel.setCompoundDrawablesWithIntrinsicBounds(
				views.previousButton.isEnabled() ? R.drawable.icon_previous_brown : R.drawable.icon_previous_grey, 0, 0,
				0);
		views.nextLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				views.nextButton.isEnabled() ? R.drawable.icon_next_brown : R.drawable.icon_next_grey, 0);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// 点击前一个日历条目
		case R.id.previous_layout: {
			if (loading) {
				Logger.debug(getLogTag(), "正在加载图表数据时，禁止再次请求");
				break;
			}
			// IncomeChartCallback restores this value if the new period has no data: a step from 0
			// to 1 with an empty result puts offset back to 0.
			lastOffset = offset;
			offset += 1;
			requestChart();
			// Runs right after the request starts, using the new offset before any response
			// arrives.
			updateButtons();
			break;
		}
		// 点击当前日历条目
		case R.id.today_text_view: {
			if (loading) {
				Logger.debug(getLogTag(), "正在加载图表数据时，禁止再次请求");
				break;
			}
			lastOffset = offset;
			offset = 0;
			requestChart();
			updateButtons();
			break;
		}
		// 点击后一个日历条目
		case R.id.next_layout: {
			if (loading) {
				Logger.debug(getLogTag(), "正在加载图表数据时，禁止再次请求");
				break;
			}
			lastOffset = offset;
			offset -= 1;
			requestChart();
			updateButtons();
			break;
		}
		}
	}

	final void renderChart(List<Float> values) {
		// A null or empty list leaves the current chart unchanged.
		if ((values == null) || values.isEmpty()) {
			return;
		}
		views.chart.setScrollEnabled(false);
		views.chart.setZoomEnabled(false);
		List<AxisValue> xAxisValues = new ArrayList<AxisValue>();
		String[] weekdays = getResources().getStringArray(R.array.weekdays);
		for (int i = 0; i < weekdays.length; i++) {
			AxisValue axisValue = new AxisValue(i);
			axisValue.setLabel(weekdays[i]);
			xAxisValues.add(axisValue);
		}
		Axis xAxis = new Axis(xAxisValues);
		xAxis.setLineColor(getResources().getColor(R.color.consumer_mobile_bg));
		xAxis.setTextSize(14);
		xAxis.setHasTiltedLabels(false);
		xAxis.setHasLines(false);
		xAxis.setHasSeparationLine(true);
		xAxis.setInside(false);
		xAxis.setTextColor(getResources().getColor(R.color.black2));
		// 设置Y轴数据
		Axis yAxis;
		// 判断所有数据是否为0
		boolean valid = false;
		// valid is true only if some value is above zero; zeros and negatives both count as no
		// data.
		for (int i = 0; i < values.size(); i++) {
			if (values.get(i) > 0) {
				valid = true;
				break;
			}
		}
		if (floatValues) {
			// 创建Y轴
			if (!valid) {
				List<AxisValue> yAxisValues = new ArrayList<AxisValue>();
				AxisValue axisValue = new AxisValue(0);
				axisValue.setLabel("0");
				yAxisValues.add(axisValue);
				yAxis = new Axis(yAxisValues).setHasLines(true);
			} else {
				yAxis = new Axis().setHasLines(true);
			}
		} else {
			List<AxisValue> yAxisValues = new ArrayList<AxisValue>();
			// 遍历求解最大值
			float max = 0f;
			for (int i = 0; i < values.size(); i++) {
				if (values.get(i) > max) {
					max = values.get(i);
				}
			}
			// Integer data with a maximum below 10 gets one tick per unit, so a maximum of 3 gives
			// ticks 0, 1, 2, 3.
			if (max < 10) {
				// 按最大值逐一生成刻度
				for (int i = 0; i <= max; i++) {
					AxisValue axisValue = new AxisValue(i);
					axisValue.setLabel(String.valueOf(i));
					yAxisValues.add(axisValue);
				}
			} else // 平均分5个刻度
			{
				// Float arithmetic: 23 becomes (4.6 + 1) * 5 = 28, the step is (int)(28 / 5) = 5,
				// and the ticks are 0 to 25. A multiple such as 20 stays 20, giving a step of 4
				// and ticks 0 to 20.
				if (max % 5 > 0) {
					max = (max / 5 + 1) * 5;
				}
				for (int i = 0; i < 6; i++) {
					AxisValue axisValue = new AxisValue((int) (max / 5) * i);
					axisValue.setLabel(String.valueOf((int) (max / 5) * i));
					yAxisValues.add(axisValue);
				}
			}
			yAxis = new Axis(yAxisValues).setHasLines(true);
		}
		// Setting false here overrides the true set above, so the y axis never draws grid lines.
		yAxis.setHasLines(false);
		yAxis.setTextColor(getResources().getColor(R.color.order_detail_grey));
		yAxis.setLineColor(getResources().getColor(R.color.order_detail_grey));
		yAxis.setTextSize(11);
		yAxis.setMaxLabelChars(6);
		// 设置图表数据
		List<Column> columns = new ArrayList<Column>();
		// One column per slot, reading values 0 to 6; any later values are ignored.
		for (int i = 0; i < 7; i++) {
			List<SubcolumnValue> columnValues = new ArrayList<SubcolumnValue>();
			columnValues.add(new SubcolumnValue(values.get(i), getResources().getColor(R.color.consumer_mobile_bg)));
			Column column = new Column(columnValues);
			if (floatValues) {
				// Float data shows two decimal places on its column labels.
				column.setFormatter(new SimpleColumnChartValueFormatter(2));
			}
			column.setHasLabels(true);
			column.setHasLabelsOnlyForSelected(false);
			columns.add(column);
		}
		chartData = new ColumnChartData(columns);
		chartData.setAxisXBottom(xAxis);// 设置X轴
		chartData.setAxisYLeft(yAxis);// 设置Y轴
		chartData.setValueLabelTextSize(10);
		// 通知组件展示图表
		views.chart.setColumnChartData(chartData);
		views.chart.setValueSelectionEnabled(true);
	}
}
