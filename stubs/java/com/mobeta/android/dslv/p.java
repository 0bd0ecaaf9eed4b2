package com.mobeta.android.dslv;

/**
 * Stand-in (the drag-sort library is not served): told when a dragged row is dropped.
 */
public interface p {
    void drop(int from, int to);
}
