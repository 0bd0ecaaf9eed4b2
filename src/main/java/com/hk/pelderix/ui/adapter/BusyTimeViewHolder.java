/*
 * Caches the cycle, begin, end and delete views of one busy-time row.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

class BusyTimeViewHolder {
	/** 循环周期 */
	TextView cycleText;
	/** 开始时间 */
	TextView beginTimeText;
	/** 结束时间 */
	TextView endTimeText;
	/** 删除 */
	TextView deleteView;
}
