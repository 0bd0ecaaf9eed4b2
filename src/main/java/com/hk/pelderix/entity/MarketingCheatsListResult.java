/*
 * Paged article list: the articles plus the page count as an int and the total count as a String.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class MarketingCheatsListResult extends SimpleResult1 {

  public DataEntity data;

  public static class DataEntity {

    //文章列表
    public List<MarketingCheatsArticle> article_list;

    //总页数
    public int page_total;

    //文章总数
    public String total_num;

  }
}
