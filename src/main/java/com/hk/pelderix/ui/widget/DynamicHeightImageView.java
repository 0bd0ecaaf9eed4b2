/*
 * Click-effect image whose height follows its width by a ratio set in XML, with an optional width
 * cap. With no ratio set it measures like a normal image view.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import com.hk.pelderix.R;

/**
 * Ratio Height ImageView
 */
public class DynamicHeightImageView extends ClickEffectImageView {

    private double heightRatio = 0.0;
    private int maxWidth = 0;

    public DynamicHeightImageView(Context context) {
        this(context, null);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (null != attrs) {
            TypedArray a =
                    context.obtainStyledAttributes(attrs, R.styleable.DynamicHeightImageView);
            heightRatio = a.getFloat(R.styleable.DynamicHeightImageView_height_ratio, 0);
            maxWidth = a.getDimensionPixelSize(R.styleable.DynamicHeightImageView_max_image_width, maxWidth);
            a.recycle();
        }

        // With no cap from XML, the view's own max width is used on API 16 and up, where
        // getMaxWidth exists.
        if (0 == maxWidth) {
            // 兼容检测
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                maxWidth = this.getMaxWidth();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The small threshold treats a ratio of zero or near zero as unset.
        if (heightRatio > 0.001) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            if (maxWidth > 0) {
                w = Math.min(w, maxWidth);
            }
            // For example, 600 px offered, a 400 px cap and a ratio of 0.75 give a 400 by 300
            // view; the spec's mode is ignored.
            int h = (int) (w * heightRatio);
            setMeasuredDimension(w, h);
        } else {
            // let the view do the Measuring
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
