/*
 * Identifies a deleted self-created goods item by its category id and goods id, both set by the
 * constructor.
 */
package com.hk.pelderix.event;

/**
 * 删除自建商品后发送的事件
 */
public class DeletedSelfCreatedGoodsEvent
{
    public int categoryId = 0;
    public int goodsId = 0;

    public DeletedSelfCreatedGoodsEvent(int categoryId, int goodsId)
    {
        this.categoryId = categoryId;
        this.goodsId = goodsId;
    }
}
