package com.mobeta.android.dslv;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the drag-sort list's touch controller (not served): it takes the settings and lets
 * touches through to the list.
 */
public class DragSortController implements View.OnTouchListener {
    public DragSortController(DragSortListView listView) {
    }

    /** Sets the id of the drag handle view. */
    public void c(int id) {
    }

    /** Sets whether rows can be swiped away. */
    public void b(boolean enabled) {
    }

    /** Sets the remove mode. */
    public void a(int mode) {
    }

    /** Sets the drag start mode. */
    public void b(int mode) {
    }

    /** Sets the floating row's background colour. */
    public void e(int color) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
