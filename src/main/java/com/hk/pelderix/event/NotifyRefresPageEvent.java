/*
 * Marker event with no fields that asks for a page refresh.
 */
package com.hk.pelderix.event;

/**
 * 通知更新页面
 */
public class NotifyRefresPageEvent
{
    public NotifyRefresPageEvent() {}
}
