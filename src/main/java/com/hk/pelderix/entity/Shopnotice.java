package com.hk.pelderix.entity;

public class Shopnotice extends SimpleResult1 {
  public DataEntity data;

  public static class DataEntity {

    //  // ID
  public int id;
  //  // 内容
  public String notice_content;
  //  //  添加时间
  public String addtime;
  //  //  公告类型  只取 其中某 一个
  public int notice_type;
  //  // 当前软件版本
  public String key_one;
  /**
   * key_two to key_five carry no stated meaning, unlike key_one.
   */
  public String key_two;
  public String key_three;
  public String key_four;
  public String key_five;
  //  // 加盟商店铺ID
  public int store_id;
  //  // 所有广告 这个字段拿来用的
  public String store_adv;
  //  // 所有logo 这个字段拿来用的
  public String store_logo;
  //  // 状态 是否用
  public int state;
  //  // 店铺类型  加盟商1 or 众包商 2
  public int store_type;

  }
}
