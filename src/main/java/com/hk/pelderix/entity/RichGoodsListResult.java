/*
 * Response whose data is a list of Goods, shaped like GoodsListResult.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class RichGoodsListResult extends SimpleResult1 {
  public List<Goods> data;
}
