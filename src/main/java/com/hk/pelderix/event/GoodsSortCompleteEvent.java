/*
 * Passes a goods list to subscribers once sorting is done; the constructor stores the list
 * reference as given.
 */
package com.hk.pelderix.event;

import com.hk.pelderix.entity.Goods;

import java.util.List;

/**
 * 商品排序完成的通知类
 */
public class GoodsSortCompleteEvent
{
    public List<Goods> goodsList;

    public GoodsSortCompleteEvent(List<Goods> goodsList)
    {
        this.goodsList = goodsList;
    }
}
