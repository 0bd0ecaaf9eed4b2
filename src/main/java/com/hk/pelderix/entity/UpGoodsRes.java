package com.hk.pelderix.entity;

/**
 * is_up sits at the top level, not under a data object.
 */
public class UpGoodsRes extends SimpleResult1 {
  //是否上架 返回0：未上架 1：上架
  public int is_up;
}
