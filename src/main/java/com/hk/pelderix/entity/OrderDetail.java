/*
 * Order detail response: data pairs one Order with its list of goods lines, and the toString
 * methods nest so the whole tree prints in one string.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class OrderDetail extends SimpleResult1 {
  public DataEntity data;

  @Override
  public String toString() {
    return "OrderDetail{" +
        "data=" + data +
        '}';
  }

  public static class DataEntity {
    public Order order;
    public List<ExtendOrderGoodsEntity> extend_order_goods;

    /**
     * Prints order through Order.toString and the list through each entry's own toString, e.g.
     * extend_order_goods=[ExtendOrderGoodsEntity{...}].
     */
    @Override
    public String toString() {
      return "DataEntity{" +
          "order=" + order +
          ", extend_order_goods=" + extend_order_goods +
          '}';
    }

    /**
     * Prices and counts are Strings here; promotion_type and is_get_one are ints and, like
     * goods_image, are left out of toString.
     */
    public static class ExtendOrderGoodsEntity {
      public String goods_pay_price;
      public String goods_name;
      public String goods_price;
      public String goods_num;
      public String goods_image;
      public String league_store_name;
      public int promotion_type;
      public int is_get_one;

      @Override
      public String toString() {
        return "ExtendOrderGoodsEntity{" +
            "goods_pay_price='" + goods_pay_price + '\'' +
            ", goods_name='" + goods_name + '\'' +
            ", goods_price='" + goods_price + '\'' +
            ", goods_num='" + goods_num + '\'' +
            ", league_store_name='" + league_store_name + '\'' +
            '}';
      }
    }
  }
}
