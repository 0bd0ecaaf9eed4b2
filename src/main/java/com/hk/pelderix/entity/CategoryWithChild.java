/*
 * A SimpleResult1 listing top-level goods categories, each with an int gc_id and a list of
 * children identified by gc_id_2.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class CategoryWithChild extends SimpleResult1 {

	public List<DataBean>	data;

	public static class DataBean {

		public List<ChildrenClassBean>	children_class;
		public String	gc_name;
		public String	goods_count;
		public int	gc_id;

		public static class ChildrenClassBean {

			public String	gc_name;
			public int	gc_id_2;
		}
	}
}
