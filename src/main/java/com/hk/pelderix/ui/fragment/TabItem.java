package com.hk.pelderix.ui.fragment;

/**
 * One page of OrderTabFragment2's tabs, set up with the record type the tab shows.
 */
public final class TabItem extends BaseFragment {
    /**
     * Record type of the tab, "" for all records.
     */
    String type;
}
