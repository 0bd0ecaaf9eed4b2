/*
 * Marker event with no fields that signals a refresh of hot-selling goods.
 */
package com.hk.pelderix.event;

/**
 * 刷新热销商品
 */
public class HotSellGoodsRefreshEvent
{
    public HotSellGoodsRefreshEvent() {}
}
