package com.hk.pelderix.ui.activity;

import java.util.List;

import com.b.a.b.a_2;

final class StorePageChangeListener extends a_2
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
        // The position wraps to the image count, e.g. page 7 with 5 images selects dot 2.
        activity.indicator.selectPosition(position % images.size());
    }
}
