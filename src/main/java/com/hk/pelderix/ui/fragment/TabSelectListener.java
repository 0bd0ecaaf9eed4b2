package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * Tab click for CategoryFragment. Selects this tab and scrolls to the position range it covers.
 */
final class TabSelectListener implements View.OnClickListener {
    private CategoryFragment parent;
    private TextView textView;
    private int index;
    private int startPosition;
    private int endPosition;

    TabSelectListener(CategoryFragment parent, int newIndex, TextView newTextView, int newStartPosition,int newEndPosition) {
        this.parent = parent;
        index = newIndex;
        textView = newTextView;
        startPosition = newStartPosition;
        endPosition = newEndPosition;
    }

    @Override
    public final void onClick(View v) {
        // Clicking the tab that is already selected does nothing, so it never scrolls again.
        if (parent.views.tabBar.getSelectedIndex() != index) {
            parent.views.tabBar.setSelectedView(textView);
            CategoryFragment.scrollToTab(parent, startPosition,endPosition);
        }
    }
}
