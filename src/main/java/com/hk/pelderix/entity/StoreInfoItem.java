package com.hk.pelderix.entity;

public class StoreInfoItem extends SimpleResult1 {


  public DataEntity data;

  /**
   * Every field is a String, including bank_count and predeposit, so parse them before counting or
   * summing.
   */
  public static class DataEntity {

    //                mobile    否  string  手机号码
//                predeposit    否  string  账户余额
//                store_address 否  string  店铺地址  暂时无用
//                bank_no   否  string  银行卡号
//                user_name 否  string  账号名称
//                bank_count    否  string  银行卡张数
//                bank_name 否  string  银行卡名称
//                member_id 否  string  账户id
//                store_tel 否  string  电话 暂时无用
    public String mobile;
    public String predeposit;
    public String store_address;
    public String bank_no;
    public String user_name;
    public String bank_count;
    public String bank_name;
    public String member_id;
    public String store_tel;

  }
}
