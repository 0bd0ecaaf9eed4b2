package com.hk.pelderix.entity;

import java.io.Serializable;

/**
 * Serializable, so an order can be passed as a whole. Any field type added must also be
 * Serializable.
 */
public class Order implements Serializable {
// "order_id" 订单id
// "order_sn" 订单编号
// "pay_sn" 支付编号
// "add_time" 下单时间
// "order_amount" 订单金额
// "order_state" 订单状态:     10德尔嘉订单已取消 ,20为已支付，30为已发贷,40空白为待配货 ,50带配送 ,60空白送货中,70配送完成成功,75配送成功
// "buyer_name" 收货人姓名
// "buyer_mobile" 收货人手机
// "buyer_address" 收货人地址
// "shipping_fee" 配送费
// "finnshed_time" 完成时间
// "goods_amount" 总价
// "refund_amount" 退款金额
// "order_message" 订单备注

    // "payment_code" 支付类型描述    支付方式, 默认为0 (0:货到付款; 1:在线支付; )
//   "goods_type"  商品类型 1:默认；2:团购商品；3:限时折扣商品；4:赠品
    // "special_price" 特价商品价格
    // "goods_num" 购买数量

    public int order_id;
    public String order_sn;
    public String pay_sn;
    /**
     * payment_code is a String even though the note above lists its values as 0 or 1.
     */
    public String payment_code;
    public String add_time;
    /**
     * Money fields are doubles and can carry binary rounding, so format them before display.
     */
    public double order_amount;
    public double shipping_fee;
    public int goods_type;
    /**
     * Compare against the codes listed above. 70 and 75 are separate codes.
     */
    public int order_state;
    public String buyer_name;
    public String buyer_mobile;
    public String buyer_address;
    public String order_message;
    public double refund_amount;
    public double reward_money;
    public double goods_amount;
    public double special_price;
    public String distance;

    public int sort_num;

    public String is_get_quickly;
    public String order_assist;
    public String finnshed_time;
    /**
     * hope_time is a long, unlike the String time fields such as add_time and finnshed_time.
     */
    public long hope_time;
    public int is_pick_order;
    public int goods_num;
    public String order_evaluate;
    public String cancel_msg;

    /**
     * goods_num, goods_type, special_price, reward_money and several others are not printed.
     */
    @Override
    public String toString() {
      return "Order{" +
          "order_id=" + order_id +
          ", order_sn='" + order_sn + '\'' +
          ", pay_sn='" + pay_sn + '\'' +
          ", add_time='" + add_time + '\'' +
          ", order_amount=" + order_amount +
          ", order_state=" + order_state +
          ", buyer_name='" + buyer_name + '\'' +
          ", buyer_mobile='" + buyer_mobile + '\'' +
          ", buyer_address='" + buyer_address + '\'' +
          ", shipping_fee=" + shipping_fee +
          ", finnshed_time='" + finnshed_time + '\'' +
          ", goods_amount=" + goods_amount +
          ", refund_amount=" + refund_amount +
          ", order_message='" + order_message + '\'' +
          ", hope_time=" + hope_time +
          ", order_evaluate='" + order_evaluate + '\'' +
          ", distance='" + distance + '\'' +
          ", order_assist='" + order_assist + '\'' +
          '}';
    }
  }
