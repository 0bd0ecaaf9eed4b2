/*
 * Response whose data is a plain list of Goods, with no paging counts.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class GoodsListResult extends SimpleResult1 {
  public List<Goods> data;
}
