/*
 * ImageView that tints itself while pressed: on touch down it applies a translucent color filter
 * and on up or cancel it clears it, but only while the view is clickable and the effect is on. The
 * flag and the tint color can both be set through XML attributes, which every constructor reads.
 */
package com.hk.pelderix.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.hk.pelderix.R;

/**
 * 通过标志位区分两个不同的ImageView，不再需要new两个类
 */
public class ClickEffectImageView extends ImageView {

    /**
     * Default press tint: the top byte 0x77 is alpha, giving about 47% opaque black.
     */
    private int pressedColor = 0x77000000;
    private boolean effectEnabled = true;

    public ClickEffectImageView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ClickEffectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ClickEffectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClickEffectImageView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray a =
                    context.obtainStyledAttributes(attrs, R.styleable.ClickEffectImageView);
            // The current field values serve as defaults, so attributes left out keep the built-in
            // settings.
            effectEnabled = a.getBoolean(R.styleable.ClickEffectImageView_effect_enabled, effectEnabled);
            pressedColor = a.getColor(R.styleable.ClickEffectImageView_pressed_color, pressedColor);
            a.recycle();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isClickable() && effectEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // SRC_ATOP paints the tint only over the image's non-transparent pixels.
                    setColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP);
                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // This also clears any color filter set elsewhere on the view.
                    clearColorFilter();
                    invalidate();
                    break;
            }
        }
        // Every event still goes through normal dispatch, so click handling is unaffected by the
        // tint.
        return super.dispatchTouchEvent(event);
    }
}
