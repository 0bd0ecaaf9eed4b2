/*
 * Response whose data holds a String array of service area entries.
 */
package com.hk.pelderix.entity;

import java.io.Serializable;

public class ServiceAreaObject extends SimpleResult1 {
  public ServiceAreaEntity data;

  public static class ServiceAreaEntity implements Serializable {
    public String[] service_area_info;
  }
}
