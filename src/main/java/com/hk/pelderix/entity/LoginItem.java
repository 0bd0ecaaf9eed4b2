/*
 * Login response whose data holds store, member and admin identifiers, flags and a login key, all
 * as Strings except the int user_type.
 */
package com.hk.pelderix.entity;

public class LoginItem extends SimpleResult1 {

  public DataEntity data;

  /**
   * Delegates to DataEntity.toString, so data prints as DataEntity{...} or as null.
   */
  @Override
  public String toString() {
    return "LoginItem{" +
        "data=" + data +
        '}';
  }

  public static class DataEntity {

    public String shop_id;
    public String invitation;
    public String username;
    public String shop_admin_id;
    public String member_id;
    public String store_name;
    public String store_type; //饿着买标记 empty_buys
    //是否同意过协议
    public String is_agree;
    //登录标识  用于oa使用 为了oa版无缝登录使用的标记
    public String key;
    //是否子店铺成员  3--管理员   2--子持续成员
    public int user_type;

    /**
     * Lists every field except user_type, and quotes each String, so a null field prints as
     * shop_id='null'.
     */
    @Override
    public String toString() {
      return "DataEntity{" +
          "shop_id='" + shop_id + '\'' +
          ", invitation='" + invitation + '\'' +
          ", username='" + username + '\'' +
          ", shop_admin_id='" + shop_admin_id + '\'' +
          ", member_id='" + member_id + '\'' +
          ", store_name='" + store_name + '\'' +
          ", store_type='" + store_type + '\'' +
          ", is_agree='" + is_agree + '\'' +
          ", key='" + key + '\'' +
          '}';
    }
  }
}
