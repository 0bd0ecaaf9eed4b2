package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

final class CouponViewHolder {
	/** 金额 */
	TextView amountText;
	/** 领取数量 */
	TextView couponCountText;
	/** 有效时间 */
	TextView validityText;
	/** 适用商品 */
	TextView goodsNameText;
	/** 删除 */
	TextView deleteButton;
	/** 使用 */
	TextView useButton;
}
