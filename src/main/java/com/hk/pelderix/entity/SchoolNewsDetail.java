/*
 * Article detail: a list of typed content blocks, each with type, value and cover_pic, plus one
 * shared style object.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class SchoolNewsDetail extends SimpleResult1 {
  public DataBean data;

  public static class DataBean {
    public ExtendDataBean extend_data;
    public List<DatasBean> datas;

    /**
     * Style values: color as a String, and height, margin and size as ints.
     */
    public static class ExtendDataBean {
      public String color;
      public int height;
      public int margin;
      public int size;

    }

    public static class DatasBean {
      public String type;
      public String value;
      public String cover_pic;

    }
  }
}
