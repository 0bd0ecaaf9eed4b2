/*
 * Builds a lookup table sized to the number of WaveColors values, setting slot 0 to 1 and slot 1
 * to 2 only if the referenced WaveColors fields resolve at run time; a NoSuchFieldError is
 * swallowed and leaves that slot at zero.
 */
package com.hk.pelderix.ui.widget;

/**
 * ColumnModeMapping
 */
final class ColumnModeMapping {
    static final int[] ordinalMap;
    static {
        ordinalMap = new int[WaveColors.values().length];
        try {
            int first = WaveColors.FIRST;
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            int second = WaveColors.SECOND;
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
