package com.mobeta.android.dslv;

/**
 * Stand-in (the drag-sort library is not served): told when a row is swiped away.
 */
public interface l {
    void remove(int which);
}
