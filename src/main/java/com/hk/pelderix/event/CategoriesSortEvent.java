/*
 * Category-list form of ListSortNotificationEvent; passes its sort status straight to the parent.
 */
package com.hk.pelderix.event;

public class CategoriesSortEvent extends ListSortNotificationEvent
{
    public CategoriesSortEvent(int sort_status)
    {
        super(sort_status);
    }
}
