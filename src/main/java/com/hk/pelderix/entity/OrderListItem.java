/*
 * Paged order list: Order records plus page_total, total_num and ship_time, all three kept as
 * Strings.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class OrderListItem extends SimpleResult1 {
  public DataEntity data;


  public static class DataEntity {

    public List<Order> order_group_list;

    public String page_total;//总页数
    public String total_num;
    public String ship_time;


  }
}
