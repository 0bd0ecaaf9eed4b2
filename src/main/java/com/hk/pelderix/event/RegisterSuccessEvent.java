/*
 * Marker event with no fields; only its type signals a successful registration.
 */
package com.hk.pelderix.event;

/**
 * 注册成功的消息
 */
public class RegisterSuccessEvent
{
    public RegisterSuccessEvent() {}
}
