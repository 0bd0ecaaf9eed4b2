package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * Child category tab click for CategoryFragment. Selects this tab and loads the goods of the
 * parent and child category ids it was built with.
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
        if (parent.views.scrollView.getSelectedIndex() != index) {
            parent.views.scrollView.selectView(textView);
            CategoryFragment.selectChildCategory(parent, startPosition,endPosition);
        }
    }
}
