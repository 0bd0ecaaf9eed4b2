/*
 * Reports a saved goods record. isCreateGoods tells creation from modification, and categoryId
 * with goodsId identifies the record; the constructor sets all three.
 */
package com.hk.pelderix.event;

public class CreateOrModifyGoodsSuccessEvent
{
    public boolean isCreateGoods = false;
    public int categoryId = 0;
    public int goodsId = 0;

    public CreateOrModifyGoodsSuccessEvent(boolean isCreateGoods, int categoryId, int goodsId)
    {
        this.isCreateGoods = isCreateGoods;
        this.categoryId = categoryId;
        this.goodsId = goodsId;
    }
}
