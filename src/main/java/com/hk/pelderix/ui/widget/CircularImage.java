/*
 * Image view masked to an oval: createMask draws an opaque, filled oval the size of the view onto
 * a transparent bitmap and returns it as the mask for MaskedImage.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形图片
 */
public class CircularImage extends MaskedImage {

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context) {
        super(context);
    }

    @Override
    public final Bitmap createMask() {
        // The mask matches the view's current size; createBitmap throws when the width or height
        // is zero, as it is before layout.
        final Bitmap mask =
                Bitmap.createBitmap(
                        getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(mask);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Every opaque color would be OK
        paint.setColor(0xFF000000);

        // Make an oval filling the view bounds
        final float width = getWidth();
        final float height = getHeight();
        // In a square view the oval is a circle.
        RectF oval = new RectF(0.0f, 0.0f, width, height);
        canvas.drawOval(oval, paint);

        return mask;
    }
}
