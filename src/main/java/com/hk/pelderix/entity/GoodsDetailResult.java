package com.hk.pelderix.entity;

/**
 * Detail response for a single goods item. code and message come from SimpleResult1, and the
 * record sits under data.
 */
public class GoodsDetailResult extends SimpleResult1 {
  public DataEntity data;

  public static class DataEntity {

    //试吃活动是否可编辑  0-不能编辑 1-可编辑
    public int can_edit;
    //实体店名称
    public String brand_name;
    //商品公共ID
    public int goods_commonid;
    //商品ID
    public int goods_id;
    //商品主图
    public String goods_image;
    //商品名称
    public String goods_name;
    //商品规格
    public String goods_size;
    //商品编辑页地址
    public String mobile_body;
    //加盟商店铺ID
    public int store_id;
    //活动有效期
    public String validity_time;
    //获取试吃资格  0-未获取 1-已获取
    public int is_geted;



  }
}
