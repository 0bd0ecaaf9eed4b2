package com.daimajia.swipe;

/**
 * Stand-in (the swipe library is not served): told when a swipe layout starts to open (a(layout)),
 * is open (b(layout)) and is closed (a()).
 */
public abstract class SwipeListener {
    public abstract void a();

    public abstract void a(SwipeLayout layout);

    public abstract void b(SwipeLayout layout);
}
