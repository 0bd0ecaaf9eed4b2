package com.hk.pelderix.entity;

import java.io.Serializable;

public class IdentityStatus extends SimpleResult1 {
  public DataEntity data;

  /**
   * DataEntity is Serializable, so any field type added here must also be Serializable. The 0/1
   * flags are ints, but is_bind_bank_card is a String.
   */
  public static class DataEntity implements Serializable{

    //是否使用快钱的登录密码  0--系统默认密码  1-设置了快钱密码
    public int is_use_loginpwd;
    //是否已进行实名认证  0--未认证  1--实名认证
    public int is_member_identity;
    //是否认证了真实姓名  0--未认证真实姓名  1--认证了真实姓名
    public int is_member_realname;
    //是否以绑定手机号  0--未绑定 1--已绑定
    public int is_bind_member_mobile;
    //是否绑定快钱支付密码  0--未绑定  1--已绑定
    public int is_use_paypwd;

    //当前会员头像
    public String member_avatar;
    //当前会员实名认证身份证号
    public String member_identity;
    //当前会员手机号
    public String member_mobile;
    //当前会员实名认证真实姓名
    public String member_realname;
    //当前会员性别
    public String member_sex;
    //当前会员真实姓名
    public String member_truename;
    //当前是否已绑卡，未绑卡就不用问是否完善个人信息了
    public String is_bind_bank_card;


  }
}
