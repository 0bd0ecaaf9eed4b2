/*
 * Base event for list-sort notifications, holding one status code: SORT_NON (-1), SORT_REPARED
 * (1), SORT_START (2) or SORT_FINISHED (4). CategoriesSortEvent and GoodsSortEvent pass their
 * status to it.
 */
package com.hk.pelderix.event;

public class ListSortNotificationEvent
{
    public static final int SORT_NON = -1;
    //排序就绪，仅通知
    public static final int SORT_REPARED = 1;
    //开始排序
    public static final int SORT_START = 2;
    //排序完成
    public static final int SORT_FINISHED = 4;

    public int sort_status = SORT_NON;

    public ListSortNotificationEvent(int sort_status)
    {
        this.sort_status = sort_status;
    }
}
