/*
 * Response whose data is a list of classes, each an int id and a class_name.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class SchoolClassEntity extends SimpleResult1 {


  /**
   * id : 96
   * class_name : 时政
   */

  public List<SchoolClass> data;

  public static class SchoolClass {

    public int id;
    public String class_name;

  }
}
