package com.hk.pelderix.ui.activity;

/**
 * Holds three int mode constants, 1 to 3, plus a private array listing them in order.
 */
final class ViewMode {
    public final static int MODE_ONE = 1;
    public final static int MODE_TWO = 2;
    public final static int MODE_THREE = 3;
    private static final int[] MODE_VALUES = {MODE_ONE,MODE_TWO,MODE_THREE};

    protected ViewMode() {
    }
}
