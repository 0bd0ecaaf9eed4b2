/*
 * Plain record pairing a promotion name with its int type.
 */
package com.hk.pelderix.entity;

public class PromotionCategory {
  //特色名称
  public String promotion_name;
  //特色类型
  public int promotion_type;
}
