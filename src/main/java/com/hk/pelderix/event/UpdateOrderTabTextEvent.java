/*
 * Pairs an order state with its order count, for an order tab label to show.
 */
package com.hk.pelderix.event;

/**
 * description    修改订单中各状态标签的文本显示
 */
public class UpdateOrderTabTextEvent
{
    public int orderState = 0;
    public int orderCount = 0;
    public UpdateOrderTabTextEvent(int state, int count)
    {
        this.orderState = state;
        this.orderCount = count;
    }
}
