package com.hk.pelderix.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCenterData extends SimpleResult1 {
  public DataEntity data;

  /**
   * Serializable, so every field type here, including OpenFunctionBean and the ArrayList, must
   * stay Serializable.
   */
  public static class DataEntity implements Serializable {
// "member_id"  配送员id
// "invitation"  配送员邀请码
// "store_name"  店铺名称
// "ship_time"  配送时间
// "open_state" 营业状态   1开通  ， 0,   -1  冻结
// "open_state_msg"  营业状态描述
// "store_address"  请在配送资质里面查看
// "store_logo"  店铺头像
// "store_phone"  联系电话  = 店铺座机
// "service_phone"  客服电话
// "start_free"  起送费用
// "store_free_carriage_leave"  （免运费还差）backup 备用字段
// "store_carriage"              (快递费）backup 备用字段
// "predeposit"  余额
// "qrcode"   店铺二维码
// "pay_qrcode"         收款二维码
// "poster_url"  海报图片

    public String member_id;
    public String invitation;
    public String store_name;
    public String ship_time;
    public int open_state;
    public String open_state_msg;
    public String store_address;
    public String store_logo;
    public String store_phone;
    public String service_phone;
    public int start_free;
    public int store_free_carriage_leave;
    public int store_carriage;
    /**
     * predeposit is a String here, while HomeData carries it as a float.
     */
    public String predeposit;
    public String qrcode;
    public String pay_qrcode;
    public String store_share_url;
    public String store_id;
    public String store_url;
    //是否是员工账号  值为1 时是主账号 值为3时子账号
    public String user_type;
    public String child_member_name;//员工账号
    /**
     * Declared as ArrayList rather than List, which keeps the field type Serializable.
     */
    public ArrayList<String> poster_url;
    public OpenFunctionBean open_function;

    public static class OpenFunctionBean implements Serializable{

      //值都是1 无展示不展示
      public int is_open;

    }

    /**
     * Only part of the fields are printed. poster_url, open_function, user_type and store_id are
     * left out.
     */
    @Override
    public String toString() {
      return "DataEntity{" +
          "member_id='" + member_id + '\'' +
          ", invitation='" + invitation + '\'' +
          ", store_name='" + store_name + '\'' +
          ", ship_time='" + ship_time + '\'' +
          ", open_state=" + open_state +
          ", open_state_msg='" + open_state_msg + '\'' +
          ", store_address='" + store_address + '\'' +
          ", store_logo='" + store_logo + '\'' +
          ", store_phone='" + store_phone + '\'' +
          ", service_phone='" + service_phone + '\'' +
          ", predeposit='" + predeposit + '\'' +
          ", qrcode='" + qrcode + '\'' +
          '}';
    }
  }

}
