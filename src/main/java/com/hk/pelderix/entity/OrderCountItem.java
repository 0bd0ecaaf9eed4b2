package com.hk.pelderix.entity;

public class OrderCountItem extends SimpleResult1 {
  public DataEntity data;

  public static class DataEntity {
    // "waiting_send"    待配货
    // "waiting_rcv"    待收货
    // "sending"    送货中
    // "complain_count"   投诉


    public int waiting_send;
    public int waiting_rcv;
    public int sending;
    public int ok;
    //投诉
    public String complain_count;
    public String send_percent;
    public int cancel;

  }
}
