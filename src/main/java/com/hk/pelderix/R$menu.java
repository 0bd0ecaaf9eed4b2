/*
 * Declares one int constant, 0x7f0e0000, whose upper half matches no layout or raw value.
 */
package com.hk.pelderix;

public final class R$menu {
    public static final int ucrop_menu_activity = 0x7f0e0000;
}
