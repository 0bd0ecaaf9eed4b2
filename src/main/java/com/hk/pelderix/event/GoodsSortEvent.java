/*
 * Goods-list form of ListSortNotificationEvent; passes its sort status on to the parent.
 */
package com.hk.pelderix.event;

/**
 * 商品排序提醒的类
 */
public class GoodsSortEvent extends ListSortNotificationEvent
{
    public GoodsSortEvent(int sort_status)
    {
        super(sort_status);

    }
}
