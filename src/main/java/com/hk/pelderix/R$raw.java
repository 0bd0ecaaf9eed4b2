/*
 * Maps seven names to int constants counting up by one from 0x7f050000 in name order, so none
 * equals a layout or menu value.
 */
package com.hk.pelderix;

public final class R$raw {
    public static final int beep = 0x7f050000;
    public static final int complaint_coming = 0x7f050001;
    public static final int multiselect_image_tone = 0x7f050002;
    public static final int new_order_coming = 0x7f050003;
    public static final int offline = 0x7f050004;
    public static final int pay_money = 0x7f050005;
    public static final int push_reward = 0x7f050006;
}
