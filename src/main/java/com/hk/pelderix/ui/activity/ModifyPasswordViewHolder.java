/*
 * Holds the change-password screen's pager as a public field.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.widget.AggViewPager;

public final class ModifyPasswordViewHolder {
    public AggViewPager pager;

    protected ModifyPasswordViewHolder() {
    }
}
