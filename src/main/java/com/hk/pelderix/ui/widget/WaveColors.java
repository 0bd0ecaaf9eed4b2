package com.hk.pelderix.ui.widget;

/**
 * The wave's shapes for WaveView.setShape, numbered from 1: FIRST draws a circle, SECOND a square.
 */
public final class WaveColors {
    static final int FIRST = 1;
    static final int SECOND = 2;
    public static final int SQUARE = SECOND;
    static final int DEFAULT_SHAPE = FIRST;

    static int[] values() {
        return new int[] {FIRST, SECOND};
    }
}
