/*
 * A SimpleResult1 for a page of complaints: data holds the list, a String total_num and an int
 * page_total. Each complaint nests the order it refers to, and that order's order_id is an int
 * while the complaint's own order_id is a String.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class Complain extends SimpleResult1 {

	public DatasBean	data;

	public static class DatasBean {

		public List<ComplainListBean>	complain_list;
		public String	total_num;
		public int	page_total;

		public static class ComplainListBean {

			public OrderInfoBean	order_info;
			public List<String>	complain_pics;
			public String	accuser_id;
			public String	complain_content;
			public String	complain_datetime;
			public String	complain_pic;
			public String	id;
			public String	order_id;

			public static class OrderInfoBean {

				public String	add_time;
				public String	buyer_name;
				public String	mobile;
				public String	order_amount;
				public String	order_sn;
				public int	order_id;
			}
		}
	}
}
