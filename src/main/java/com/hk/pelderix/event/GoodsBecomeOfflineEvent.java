/*
 * Names the goods item taken offline by category id and goods id; the only constructor always
 * overwrites the -1 defaults.
 */
package com.hk.pelderix.event;

/**
 * 更改商品状态为下架的Event
 */
public class GoodsBecomeOfflineEvent
{
    public int categoryId = -1;
    public int goodsId = -1;

    public GoodsBecomeOfflineEvent(int categoryId, int goodsId)
    {
        this.categoryId = categoryId;
        this.goodsId = goodsId;
    }
}
