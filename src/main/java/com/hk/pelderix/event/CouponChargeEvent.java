/*
 * Marker event with no fields; only its type carries meaning to subscribers.
 */
package com.hk.pelderix.event;

public class CouponChargeEvent
{
    public CouponChargeEvent() {}
}
