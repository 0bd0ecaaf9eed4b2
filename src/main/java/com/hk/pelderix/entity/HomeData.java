/*
 * Holds the home screen payload under the inherited code and message: store sales totals, order
 * counts, balance, latest notice, click count and a list of featured goods.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class HomeData extends SimpleResult1 {
  public DatasEntity data;

  /**
   * Most money values are float, but rebate_amount is a String, so it must be parsed before any
   * arithmetic.
   */
  public static class DatasEntity {
    //代发货订单金额
    public float all_distribution_amount;
    //已完成订单金额
    public float all_amount;
    //最新店铺公告
    public String last_notice;
    //开店状态
    public int open_state;
    //余额
    public float predeposit;
    //返点金额
    public String rebate_amount;
    //优质商品列表
    public List<RichGoodsEntity> rich_goods;
    //店铺浏览量
    public ClickCountEntity store_click_count;
    //店铺ID
    public int store_id;
    //今日代发货金额
    public float today_distribution_amount;
    //今日订单金额
    public float today_amount;
    //今日代发货订单数量
    public int today_distribution_order_num;
    //今日订单数量
    public int today_order_num;



    /**
     * The click count sits in its own object and is kept as a String, not a number.
     */
    public static class ClickCountEntity {
      //浏览数量
      public String click_count;

    }

    /**
     * Each featured goods entry carries its own store_id and detail link alongside id, image, name
     * and price.
     */
    public static class RichGoodsEntity {
      //商品链接
      public String goods_detail_url;
      //商品ID
      public int goods_id;
      //商品图片
      public String goods_image;
      //商品名称
      public String goods_name;
      //商品价格
      public float goods_price;
      //加盟商店铺ID
      public int store_id;


    }
  }
}
