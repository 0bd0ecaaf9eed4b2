/*
 * Marker event with no fields; only its type signals a successful login.
 */
package com.hk.pelderix.event;

public class LoginSuccessEvent
{
    public LoginSuccessEvent() {}
}
