package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the swipe library's layout (not served). The last child is the surface; the view
 * added for the right edge is hidden behind it. A swipe to the left (or a(true, ...)) opens: the
 * surface slides left by the hidden view's width and the hidden view shows. A swipe to the right
 * (or b(...), e()) closes. Swipe listeners hear a(layout) when opening starts, b(layout) when open
 * and a() when closed.
 */
public class SwipeLayout extends FrameLayout {
    private final List<SwipeListener> swipeListeners = new ArrayList<SwipeListener>();
    private final List<f> layoutListeners = new ArrayList<f>();
    private View rightView;
    private boolean swipeEnabled = true;
    private boolean open;
    private float downX;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void a(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void a(e edge, View child) {
        rightView = child;
        child.setVisibility(open ? VISIBLE : INVISIBLE);
    }

    public void a(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void a(f listener) {
        layoutListeners.add(listener);
    }

    /**
     * Opens; smooth is ignored (no animation). The listeners hear of it only when notify is true.
     */
    public void a(boolean smooth, boolean notify) {
        if (notify) {
            for (SwipeListener listener : new ArrayList<SwipeListener>(swipeListeners)) {
                listener.a(this);
            }
        }
        show(true);
        if (notify) {
            for (SwipeListener listener : new ArrayList<SwipeListener>(swipeListeners)) {
                listener.b(this);
            }
        }
    }

    /**
     * Closes; smooth is ignored (no animation). The listeners hear of it only when notify is true.
     */
    public void b(boolean smooth, boolean notify) {
        show(false);
        if (notify) {
            for (SwipeListener listener : new ArrayList<SwipeListener>(swipeListeners)) {
                listener.a();
            }
        }
    }

    public void e() {
        if (open) {
            b(true, true);
        }
    }

    private void show(boolean opened) {
        open = opened;
        if (rightView != null) {
            rightView.setVisibility(opened ? VISIBLE : INVISIBLE);
        }
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1)
                    .setTranslationX(opened && rightView != null ? -rightView.getWidth() : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (f listener : layoutListeners) {
            listener.a(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX)
                > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (dx < 0 && !open) {
                a(true, true);
            } else if (dx > 0 && open) {
                b(true, true);
            }
        }
        return true;
    }
}
