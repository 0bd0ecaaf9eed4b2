/*
 * Update check response: data holds an apk link string and two int version numbers.
 */
package com.hk.pelderix.entity;

public class UpdateInfo extends SimpleResult1 {
  public DataEntity data;

  @Override
  public String toString() {
    return "UpdateInfo{" +
        "data=" + data +
        '}';
  }

  public static class DataEntity {

    public String adt_mobile_apk;
    public int adt_mobile_apk_force_version;

    public int adt_mobile_apk_version;

    /**
     * Prints both int versions inside quotes, e.g. adt_mobile_apk_version='5'.
     */
    @Override
    public String toString() {
      return "DataEntity{" +
          "adt_mobile_apk='" + adt_mobile_apk + '\'' +
          ", adt_mobile_apk_force_version='" + adt_mobile_apk_force_version + '\'' +
          ", adt_mobile_apk_version='" + adt_mobile_apk_version + '\'' +
          '}';
    }
  }
}
