/*
 * Names the goods item put online by category id and goods id, with the same fields as
 * GoodsBecomeOfflineEvent.
 */
package com.hk.pelderix.event;

public class GoodsBecomeOnlineEvent
{
    public int categoryId = -1;
    public int goodsId = -1;

    public GoodsBecomeOnlineEvent(int categoryId, int goodsId)
    {
        this.categoryId = categoryId;
        this.goodsId = goodsId;
    }
}
