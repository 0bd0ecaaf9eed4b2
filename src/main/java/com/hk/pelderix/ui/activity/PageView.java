package com.hk.pelderix.ui.activity;

/**
 * Operations a searchable page offers: reset empties the shown list, refresh reloads it for the
 * keyword set with setKeyword.
 */
public interface PageView {
    void reset();

    void refresh();

    void setKeyword(String keyword);
}
