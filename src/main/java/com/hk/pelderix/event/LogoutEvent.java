/*
 * Marker event with no fields; only its type signals a logout.
 */
package com.hk.pelderix.event;

public class LogoutEvent
{
    public LogoutEvent() {}
}
