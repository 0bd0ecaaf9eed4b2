package com.hk.pelderix.ui.adapter;

import android.view.View;
import android.widget.TextView;

final class ChildAccountViewHolder {
	/** 子账号名称 */
	TextView nameText;
	/** 今日订单 */
	TextView todayOrderText;
	/** 累积订单 */
	TextView totalOrderText;
	/** 销售电话 */
	TextView mobileText;
	/** 会员名称 */
	TextView memberNameText;
	/** 密码 */
	TextView passwordText;
	/** 状态 */
	TextView statusButton;
	/** 删除 */
	View deleteView;
}
