/*
 * Account security details: a SimpleResult1 whose data carries contact info and two int binding
 * flags.
 */
package com.hk.pelderix.entity;

import java.io.Serializable;

public class AccountSafeState extends SimpleResult1 {

	public Data data;

	public class Data implements Serializable {

		public String	email;
		public String	member_mobile;
		public String	member_name;
		public int	mail_bind;
		public int	question_bind;
	}
}
