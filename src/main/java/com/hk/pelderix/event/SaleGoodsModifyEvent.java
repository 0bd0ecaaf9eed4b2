/*
 * Pairs a modified goods object with its list position; the goods reference is stored as given.
 */
package com.hk.pelderix.event;

import com.hk.pelderix.entity.Goods;

public class SaleGoodsModifyEvent
{
    public int position = 0;
    public Goods goods;

    public SaleGoodsModifyEvent(int position, Goods goods)
    {
        this.position = position;
        this.goods = goods;
    }
}
