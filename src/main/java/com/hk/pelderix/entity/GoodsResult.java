/*
 * Response carrying one Goods record in data, plus the inherited code and message.
 */
package com.hk.pelderix.entity;

public class GoodsResult extends SimpleResult1{
  public Goods data;
}
