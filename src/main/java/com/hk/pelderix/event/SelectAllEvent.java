/*
 * Carries select-all state: SELECT_ALL (1) or NO_SELECT_ALL (2). The constructor stores any int
 * unchecked.
 */
package com.hk.pelderix.event;

public class SelectAllEvent
{

    public static final int SELECT_ALL = 1;
    public static final int NO_SELECT_ALL = 2;

    public int eventState = 0;

    public SelectAllEvent(int state)
    {
        this.eventState = state;
    }

}
