package com.daimajia.swipe;

/**
 * Stand-in (the swipe library is not served): told after each layout pass of a swipe layout.
 */
public interface f {
    void a(SwipeLayout layout);
}
