package com.hk.pelderix.ui.adapter;

import android.widget.GridLayout;
import android.widget.TextView;

final class ComplainViewHolder {
	/** 买家昵称 */
	TextView buyerNameView;
	/** 订单号 */
	TextView orderSnView;
	/** 投诉时间 */
	TextView datetimeView;
	/** 投诉内容 */
	TextView contentView;
	/** 买家电话 */
	TextView mobileView;
	/** 拨打电话 */
	TextView callView;
	/** 投诉图片 */
	GridLayout picsGrid;
}
