package com.daimajia.swipe.d;

/**
 * Stand-in (the swipe library is not served): the open modes of a swipe list. In mode a at most one
 * row is open, in mode b any number.
 */
public final class a_2 {
    public static final int a = 0;
    public static final int b = 1;

    private a_2() {
    }
}
