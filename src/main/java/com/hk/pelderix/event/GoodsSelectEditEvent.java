/*
 * Carries a select-all toggle in selectState: SELECT_NONE (0) or SELECT_ALL (1). The constructor
 * stores any int unchecked.
 */
package com.hk.pelderix.event;

/**
 * 全选事件的类
 */
public class GoodsSelectEditEvent
{
    public static final int SELECT_NONE = 0;
    public static final int SELECT_ALL = 1;

    public int selectState = 0;

    public GoodsSelectEditEvent(int selectState)
    {
        this.selectState = selectState;
    }
}
