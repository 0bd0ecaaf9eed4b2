/*
 * Response listing items with an int id and String title, pic and add_time.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class SchoolListEntity extends SimpleResult1 {


  public List<ClassListBean> data;

  public static class ClassListBean {

    public int id;
    public String title;
    public String pic;
    public String add_time;

  }
}
