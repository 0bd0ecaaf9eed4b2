/*
 * Marker event with no fields, for when an action needs a login and no user is logged in.
 */
package com.hk.pelderix.event;

/**
 * 发生在需要登录却没有登录的情况。
 */
public class NeedLoginEvent
{
    public NeedLoginEvent() {}
}
