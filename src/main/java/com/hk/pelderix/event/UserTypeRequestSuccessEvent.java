/*
 * Marker event with no fields that UserTypeCallback posts once a user-type response is accepted.
 */
package com.hk.pelderix.event;

/**
 * 获取到 user_type数据。
 */
public class UserTypeRequestSuccessEvent
{
    public UserTypeRequestSuccessEvent() {}
}
