/*
 * Passes an order-detail data entity to subscribers after an order is confirmed; the reference is
 * stored as given.
 */
package com.hk.pelderix.event;

import com.hk.pelderix.entity.OrderDetail;

/**
 * 订单确认后通知更新
 */
public class UpdateOrderDetailAfterConfirmOrderEvent
{
    public OrderDetail.DataEntity mOrderDetailInfo;

    public UpdateOrderDetailAfterConfirmOrderEvent(OrderDetail.DataEntity info)
    {
        mOrderDetailInfo = info;
    }
}
