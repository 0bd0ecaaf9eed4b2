/*
 * A SimpleResult1 whose data holds nine int goods counters, named by fields such as goods_sell and
 * goods_verify.
 */
package com.hk.pelderix.entity;

public class GoodsCount extends SimpleResult1 {

	public DataEntity	data;

	public static class DataEntity {

		public int	goods_mine;
		public int	goods_none;
		public int	goods_poor;
		public int	goods_promotion;
		public int	goods_sell;
		public int	goods_source;
		public int	goods_source_mine;
		public int	goods_verify;
		public int	goods_verify_failed;
	}
}
