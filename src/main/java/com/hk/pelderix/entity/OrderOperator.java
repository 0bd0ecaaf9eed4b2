/*
 * Response whose data carries a single int order_state.
 */
package com.hk.pelderix.entity;

public class OrderOperator extends SimpleResult1 {
  public DataEntity data;

  /**
   * A non-static inner class, so each instance needs an enclosing OrderOperator.
   */
  public class DataEntity {
    public int order_state;
  }
}
