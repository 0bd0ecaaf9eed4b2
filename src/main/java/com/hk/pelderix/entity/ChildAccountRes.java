/*
 * A SimpleResult1 listing child accounts; per account, order counts arrive as Strings while status
 * and member_id are ints.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class ChildAccountRes extends SimpleResult1 {

	public List<DataBean>	data;

	public static class DataBean {

		public String	today_order_num;
		public String	total_order_num;
		public String	member_mobile;
		public String	member_name;
		public String	member_truename;
		public String	origenal_pwd;
		public int	status;
		public int	member_id;
	}
}
