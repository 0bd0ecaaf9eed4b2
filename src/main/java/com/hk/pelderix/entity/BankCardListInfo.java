/*
 * A SimpleResult1 whose data is a list of bank card entries; each entry stores every field,
 * is_default included, as a String.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class BankCardListInfo extends SimpleResult1 {

	public List<DataEntity>	data;

	public static class DataEntity {

		public String	id;
		public String	pdc_add_time;
		public String	pdc_bank_name;
		public String	pdc_bank_no;
		public String	is_default;// 是否为默认帐户
		public String	cardtype;
		public String	open_branch;// 开户行
		public String	icon;

	}
}
