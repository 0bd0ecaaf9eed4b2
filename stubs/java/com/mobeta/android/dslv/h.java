package com.mobeta.android.dslv;

/**
 * Stand-in (the drag-sort library is not served): told while a row is dragged over another
 * position.
 */
public interface h {
    void drag(int from, int to);
}
