/*
 * Marker event with no fields; its type alone carries the signal.
 */
package com.hk.pelderix.event;

public class ClearGoodsSelectCacheEvent
{
    public ClearGoodsSelectCacheEvent() {}
}
