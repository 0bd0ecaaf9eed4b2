/*
 * Marker event with no fields that asks for the goods tab counts to be refreshed.
 */
package com.hk.pelderix.event;

public class RefreshGoodsTabCountEvent
{
    public RefreshGoodsTabCountEvent() {}
}
