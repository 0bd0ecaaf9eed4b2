/*
 * A SimpleResult1 holding one bank account record; member_id and predeposit are kept as Strings,
 * not numbers.
 */
package com.hk.pelderix.entity;

public class BankInfoItem extends SimpleResult1 {

	public DataEntity data;

	public static class DataEntity {

		public String	member_id;
		public String	pdc_bank_name;
		public String	pdc_bank_no;
		public String	pdc_bank_user;
		public String	predeposit;
		public String	open_branch;
	}
}
