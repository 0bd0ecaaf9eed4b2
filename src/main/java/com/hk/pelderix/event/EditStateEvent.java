/*
 * Carries an edit-mode state in eventState, one of IS_EDITING, IS_NORMAL, IS_CANCEL or ON_EDITING
 * (0 to 3). The constructor does not check the value.
 */
package com.hk.pelderix.event;

public class EditStateEvent
{
    public static final int IS_EDITING = 0;
    public static final int IS_NORMAL = 1;
    public static final int IS_CANCEL = 2;
    public static final int ON_EDITING = 3;

    public int eventState = 0;

    public EditStateEvent(int state)
    {
        this.eventState = state;
    }
}
