/*
 * Paged list of orders cut down to buyer name, buyer mobile, order id and order number.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class SelfPickEntity extends SimpleResult1 {


  /**
   * data : {"page_total":"1","order_group_list":[{"buyer_name":"57165","order_id":"141","order_sn":"201608160000237564"}],"total_num":"6"}
   */


  public DataEntity data;

  /**
   * page_total is an int but total_num is a String, so the two counts are read differently.
   */
  public static class DataEntity {
    /**
     * page_total : 1
     * order_group_list : [{"buyer_name":"57165","order_id":"141","order_sn":"201608160000237564"}]
     * total_num : 6
     */



    public String total_num;
    public List<OrderGroupListEntity> order_group_list;
    public int page_total;

    /**
     * Every field, order_id included, is a String.
     */
    public static class OrderGroupListEntity {
      //买家姓名
      public String buyer_name;
      //买家手机号
      public String buyer_mobile;
      //订单ID
      public String order_id;
      //订单编号
      public String order_sn;
    }
  }
}
