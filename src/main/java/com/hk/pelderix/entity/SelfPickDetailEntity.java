/*
 * Detail of a single order: data pairs an OrderEntity with its goods lines, and the toString
 * methods nest so one call prints the order and its delivery entries. Unlike Order, every order
 * field here is a String, so amounts and states must be parsed before use.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class SelfPickDetailEntity extends SimpleResult1 {
  public DataEntity data;

  /**
   * Delegates to DataEntity.toString and prints data=null when data is absent.
   */
  @Override
  public String toString() {
    return "SelfPickDetailEntity{" +
        "data=" + data +
        '}';
  }

  public static class DataEntity {
    public OrderEntity order;
    public List<ExtendOrderGoodsEntity> extend_order_goods;

    /**
     * The goods list prints through List.toString; ExtendOrderGoodsEntity has no toString of its
     * own, so each entry shows as the default class name and hash.
     */
    @Override
    public String toString() {
      return "DataEntity{" +
          "order=" + order +
          ", extend_order_goods=" + extend_order_goods +
          '}';
    }

    /**
     * The same fields as the goods lines in OrderDetail, minus promotion_type and is_get_one.
     */
    public static class ExtendOrderGoodsEntity {
      public String goods_pay_price;
      public String goods_name;
      public String goods_price;
      public String goods_num;
      public String goods_image;
      public String league_store_name;
    }

    /**
     * Adds payment_time, seller_mobile, store_name and delivery fields that Order does not have.
     */
    public static class OrderEntity {
      public String order_id;
      public String order_sn;
      public String pay_sn;
      public String add_time;
      public String payment_time;
      public String finnshed_time;
      public String shipping_fee;
      public String order_amount;
      public String goods_amount;
      public String order_state;
      public String buyer_name;
      public String buyer_mobile;
      public String buyer_address;
      public String order_message;
      public String seller_mobile;
      public String store_name;
      public String deliver_state;
      public String shipping_name;
      public String shipping_code;
      public List<DeliverInfoEntity> deliver_info;

      /**
       * Quotes every String field; deliver_info prints through its entries' own toString.
       */
      @Override
      public String toString() {
        return "OrderEntity{" +
            "order_id='" + order_id + '\'' +
            ", order_sn='" + order_sn + '\'' +
            ", pay_sn='" + pay_sn + '\'' +
            ", add_time='" + add_time + '\'' +
            ", payment_time='" + payment_time + '\'' +
            ", finnshed_time='" + finnshed_time + '\'' +
            ", shipping_fee='" + shipping_fee + '\'' +
            ", order_amount='" + order_amount + '\'' +
            ", goods_amount='" + goods_amount + '\'' +
            ", order_state='" + order_state + '\'' +
            ", buyer_name='" + buyer_name + '\'' +
            ", buyer_mobile='" + buyer_mobile + '\'' +
            ", buyer_address='" + buyer_address + '\'' +
            ", order_message='" + order_message + '\'' +
            ", seller_mobile='" + seller_mobile + '\'' +
            ", store_name='" + store_name + '\'' +
            ", deliver_state='" + deliver_state + '\'' +
            ", shipping_name='" + shipping_name + '\'' +
            ", shipping_code='" + shipping_code + '\'' +
            ", deliver_info=" + deliver_info +
            '}';
      }

      /**
       * One delivery entry: a time and a context text.
       */
      public static class DeliverInfoEntity {
        public String time;
        public String context;

        @Override
        public String toString() {
          return "DeliverInfoEntity{" +
              "time='" + time + '\'' +
              ", context='" + context + '\'' +
              '}';
        }
      }
    }
  }
}
