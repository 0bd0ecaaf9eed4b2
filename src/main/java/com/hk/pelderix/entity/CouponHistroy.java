/*
 * A SimpleResult1 for coupon history: data holds max_coupon_count and a list of coupons, each
 * mixing int ids and counts with String amounts and dates.
 */
package com.hk.pelderix.entity;

import java.io.Serializable;
import java.util.List;

public class CouponHistroy extends SimpleResult1 {

	public DataBean data;

	public static class DataBean implements Serializable{

		public int	max_coupon_count;
		public List<CouponListBean>	coupon_list;

		public static class CouponListBean implements Serializable{


		    /**
		     * show_time and validity_time are longs, while the validity start and end times sit
		     * beside them as Strings.
		     */
		    public long   show_time;
		    public int    coupon_id;
			public int	coupon_count;
			public long   validity_time;
			public String	used_coupon_num;
			public String	received_coupon_num;
			public String	validity_end_time;
			public String	coupon_amount;
			public String	coupon_limit_amount;
			public String	validity_start_time;
			public String	gc_name;
			public String	goods_name;
			public int gc_id;
			public int goods_id;


		}
	}
}
