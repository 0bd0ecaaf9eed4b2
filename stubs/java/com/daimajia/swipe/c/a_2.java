package com.daimajia.swipe.c;

/**
 * Stand-in (the swipe library is not served): marks an adapter whose rows keep their swipe state;
 * the callers use no member of it.
 */
public interface a_2 {
}
