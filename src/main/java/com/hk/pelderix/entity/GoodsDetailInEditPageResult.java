/*
 * A SimpleResult1 whose data is a single Goods record.
 */
package com.hk.pelderix.entity;

public class GoodsDetailInEditPageResult extends SimpleResult1 {

	public Goods	data;
}
