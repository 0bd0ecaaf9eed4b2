/*
 * A SimpleResult1 for a shop's timing data: a list of BusyTime slots, a ship time window as start
 * and end Strings, and int flags.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class BusyTimeResult extends SimpleResult1 {

	public DataEntity	data;

	public static class DataEntity {

		/**
		 * BusyTime equals matches on content or on a shared positive id, so a lookup such as
		 * contains finds a slot either way.
		 */
		public List<BusyTime>	      busytime;
		public int	                  is_delivery;
		public int	                  open_state;
		public ShiptimeEntity	      shiptime;
		public int	                  shop_id;

		public static class ShiptimeEntity {

			public String	end_time;
			public String	start_time;
		}
	}
}
