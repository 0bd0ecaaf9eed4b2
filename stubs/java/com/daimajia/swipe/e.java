package com.daimajia.swipe;

/**
 * Stand-in (the swipe library is not served): the edge a swipe layout's hidden view sits at.
 */
public enum e {
    Right
}
