/*
 * One-time layout adjustment for the store address text, run just before its first draw, when its
 * line count is known.
 */
package com.hk.pelderix.ui.activity;

import android.view.Gravity;
import android.view.ViewTreeObserver;

final class StoreInfoPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private StoreInfoActivity activity;

    StoreInfoPreDrawListener(StoreInfoActivity activity)
    {
        this.activity = activity;
    }

    // Single-line text is right-aligned, wrapped text left-aligned
    @Override
    public final boolean onPreDraw()
    {
        if (activity.addressText.getLineCount() == 1)
        {
            activity.addressText.setGravity(Gravity.RIGHT);
        } else
        {
            activity.addressText.setGravity(Gravity.LEFT);
        }
        // Removed after its first run, so later draws keep the chosen gravity. Returning false
        // cancels this frame, so the view is drawn again with the new alignment.
        activity.addressText.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
