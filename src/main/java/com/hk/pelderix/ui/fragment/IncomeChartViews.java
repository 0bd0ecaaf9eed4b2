package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.ui.widget.MyColumnChartView;

/**
 * @hide 图表视图数据持有者
 */
final class IncomeChartViews {
	/** 前一个日历条目 */
	View previousButton;
	/** 前一个日历条目的文字 */
	TextView previousLabel;
	/** 后一个日历条目 */
	View nextButton;
	/** 后一个日历条目的文字 */
	TextView nextLabel;
	/** 当前日历条目的文字 */
	TextView todayLabel;
	/** 日期范围文字 */
	TextView dateRange;
	/** 显示图表的视图 */
	MyColumnChartView chart;
}
