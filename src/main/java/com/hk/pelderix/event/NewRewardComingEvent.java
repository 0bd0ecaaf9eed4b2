/*
 * Marker event with no fields that JpushReceiver posts on EventBus when a reward push arrives.
 */
package com.hk.pelderix.event;

/**
 * 打赏到来
 */
public class NewRewardComingEvent
{
    public NewRewardComingEvent() {}
}
