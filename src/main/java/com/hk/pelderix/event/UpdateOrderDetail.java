package com.hk.pelderix.event;

/**
 * 订单详情
 */
public class UpdateOrderDetail
{

}
