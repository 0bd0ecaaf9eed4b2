package com.hk.pelderix.entity;

/**
 * Plain article record, not a response: it has no code or message.
 */
public class MarketingCheatsArticle {
  //文章id
  public int article_id;
  //文章标题
  public String article_title;
  //文章时间
  public String article_time;
  //文章内容
  public String article_content;
  //文章详情url
  public String article_detail_url;
  //文章缩略图
  public String thumb;
}
