/*
 * Wraps a paged goods list response: data carries the goods, child categories, promotion
 * categories, page count and total item count.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class GoodsListEnhanceResult extends SimpleResult1{
  public DataEntity data;

  public static class DataEntity {

    //分类
    public List<ChildCategory> children_class;
    //商品列表
    public List<Goods> goods_list;
    //总页数
    public int page_total;
    //特色分类
    public List<PromotionCategory> promotion_class;
    //总数据
    public int total_num;

  }
}
