package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the drag-sort list (not served): a plain ListView that keeps its listeners. It draws
 * no floating row; drop(from, to) stands for a finished drag and reaches the listeners while
 * dragging is enabled.
 */
public class DragSortListView extends ListView {
    private boolean dragEnabled = true;
    private l removeListener;
    private p dropListener;
    private h dragListener;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(boolean enabled) {
        dragEnabled = enabled;
    }

    public void a(DragSortController controller) {
    }

    public void a(l listener) {
        removeListener = listener;
    }

    public void a(p listener) {
        dropListener = listener;
    }

    public void a(h listener) {
        dragListener = listener;
    }

    /**
     * Moves the row at from to position to, as a user's drag would.
     */
    public void drop(int from, int to) {
        if (!dragEnabled) {
            return;
        }
        if (dragListener != null) {
            dragListener.drag(from, to);
        }
        if (dropListener != null) {
            dropListener.drop(from, to);
        }
    }
}
