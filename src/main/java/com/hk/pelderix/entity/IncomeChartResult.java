/*
 * Chart payload with from and to labels and a list of Float y values.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class IncomeChartResult extends SimpleResult1 {

  public DataEntity data;

  public static class DataEntity {
    public String from;
    public String to;
    public List<Float> y;
  }
}
