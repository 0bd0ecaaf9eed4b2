/*
 * Response listing log entries, each with time, amount, description and type, all as Strings.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class ShopPointListItem extends SimpleResult1 {
  public List<DataEntity> data;

  public static class DataEntity {
    //时间
    public String lg_add_time;
    //金额
    public String lg_av_amount;
    //内容
    public String lg_desc;
    //类型
    public String lg_type;

  }
}
