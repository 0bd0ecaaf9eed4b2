/*
 * Handles IncomeChartFragment's chart request. onStart sets the fragment's loading flag and shows
 * its dialog; onFinish and onError clear the flag and hide the dialog. A successful response with
 * data shows the date range, draws the values and may re-enable the previous button. A response
 * without data restores offset to lastOffset. The fragment's click handler checks loading, so no
 * second request starts while this one runs.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.IncomeChartResult;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

/**
 * @hide 收入走势图数据加载结果
 */
final class IncomeChartCallback extends ApiCallback {
	/** 收入走势图片段 */
	private IncomeChartFragment fragment;

	/**
	 * 构建收入走势图数据加载结果
	 * 
	 * @param incomeFragment
	 *            收入走势图片段
	 */
	IncomeChartCallback(IncomeChartFragment incomeFragment) {
		super();
		this.fragment = incomeFragment;
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		fragment.loading = false;
		fragment.loadingDialog2.dismiss();
	}

	@Override
	public final void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
		super.onResponse(statusCode, headers, responseBody);
		IncomeChartResult result = JsonParser.getInstance().parse(responseBody, IncomeChartResult.class);
		if (isSuccess(result, fragment.getActivity())) {
			boolean found = result.data != null;
			if (found) {
				// 有数据，显示日期并显示图表
				fragment.views.dateRange.setText(fragment.getString(R.string.date_range0, result.data.from, result.data.to));
				fragment.renderChart(result.data.y);
				// A negative difference means the step went to a newer period, so the one left
				// behind had data and previous can reach it again.
				if ((fragment.offset - fragment.lastOffset) < 0) {
					fragment.views.previousButton.setEnabled(true);
					fragment.updateButtons();
				}
			} else {
				// An empty result after stepping to an older period (offset rose) disables
				// previous, because nothing older exists; the offset rolls back in both cases. For
				// example, offset 2 and lastOffset 1 with no data disables previous and sets
				// offset back to 1.
				if ((fragment.offset - fragment.lastOffset) > 0) {
					fragment.views.previousButton.setEnabled(false);
				}
				fragment.offset = fragment.lastOffset;
				fragment.updateButtons();
			}
		}
	}

	@Override
	public final void onError() {
		super.onError();
		fragment.loading = false;
		fragment.loadingDialog2.dismiss();
	}

	@Override
	public final void onStart() {
		super.onStart();
		fragment.loading = true;
		fragment.loadingDialog2.show();
	}
}
