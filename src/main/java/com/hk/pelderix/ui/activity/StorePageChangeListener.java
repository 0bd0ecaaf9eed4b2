/*
 * Keeps the store picture indicator in step with the pager by selecting the matching index for
 * each newly selected page.
 */
package com.hk.pelderix.ui.activity;

import java.util.List;

import com.hk.pelderix.listener.PageSelectedListener;

final class StorePageChangeListener extends PageSelectedListener
{
    private StorePicturesActivity activity;
    private List images;

    StorePageChangeListener(StorePicturesActivity activity, List images)
    {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final void a(int position)
    {
        // The modulo maps positions past the image count back into range: position 7 with 3 images
        // selects index 1. An empty list throws ArithmeticException.
        activity.indicator.setSelectedIndex(position % images.size());
    }
}
