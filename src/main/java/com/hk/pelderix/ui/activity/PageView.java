package com.hk.pelderix.ui.activity;

/**
 * Operations a page offers: reset, refresh and showing a message.
 */
public interface PageView {
    void reset();

    void refresh();

    void showMessage(String msg);
}
