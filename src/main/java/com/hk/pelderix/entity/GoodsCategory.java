/*
 * A SimpleResult1 for the goods category tree: data lists top-level categories with ChildCategory
 * children, alongside promotion categories and a std_class name; DataEntity and StdClassEntity are
 * Serializable.
 */
package com.hk.pelderix.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsCategory extends SimpleResult1 {

	public List<DataEntity>	data;
	public List<PromotionCategory>	promotion_class;
	public StdClassEntity	std_class;

	public static class DataEntity implements Serializable {

		public List<ChildCategory>    children_class;
		public String                 gc_name;
		public String                 goods_count;
		public int                    gc_id;
	}

	public static class StdClassEntity implements Serializable {

		public String	std_name;
	}
}
