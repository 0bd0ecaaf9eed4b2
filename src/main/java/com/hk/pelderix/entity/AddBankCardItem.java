/*
 * A SimpleResult1 carrying one int type inside a non-static inner Data class.
 */
package com.hk.pelderix.entity;

public class AddBankCardItem extends SimpleResult1 {

	public Data data;

	public class Data {

		public int	type;
	}

}
