/*
 * Carries the id of an incoming order, which JpushReceiver reads from push data.
 */
package com.hk.pelderix.event;

/**
 * 新的订单到来
 */
public class NewOrderComingEvent
{
    public int orderId = 0;

    public NewOrderComingEvent(int orderId)
    {
        this.orderId = orderId;
    }
}
