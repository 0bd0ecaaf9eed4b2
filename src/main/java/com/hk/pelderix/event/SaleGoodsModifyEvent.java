package com.hk.pelderix.event;

public class SaleGoodsModifyEvent
{
    public int position = 0;

    /**
     * position is stored as given by the sender, with no bounds check here.
     */
    public SaleGoodsModifyEvent(int position)
    {
        this.position = position;
    }
}
