/*
 * Carries an order id, a consume code and an order state. The no-argument constructor leaves
 * orderId 0, consumeCode null and orderState 0. toString prints all three fields, with orderId and
 * consumeCode in single quotes.
 */
package com.hk.pelderix.event;

public class OrderConfirmEvent
{
    public int orderId = 0;   //订单Id
    public String consumeCode;
    public int orderState;

    public OrderConfirmEvent() {}

    public OrderConfirmEvent(int orderId, String consumeCode, int orderState)
    {
        this.orderId = orderId;
        this.consumeCode = consumeCode;
        this.orderState = orderState;
    }

    @Override
    public String toString()
    {
        return "OrderConfirmEvent{" +
            "orderId='" + orderId + '\'' +
            ", consumeCode='" + consumeCode + '\'' +
            ", orderState=" + orderState +
            '}';
    }
}
