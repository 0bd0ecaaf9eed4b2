/*
 * Image view that draws its content with rounded corners. draw renders the parent's output into an
 * offscreen ARGB bitmap and erases the area outside a quarter ellipse at each corner flagged in
 * corners. It then copies that bitmap to the real canvas. Radii, corner flags and an optional
 * height-to-width ratio come from XML attributes; when the ratio is set, onMeasure derives the
 * height from the width.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.hk.pelderix.R;

public class RoundAngleImageView extends ClickEffectImageView {

	private int radiusX = 5;
	private int radiusY = 5;
	private float borderWidth = 0;
	/**
	 * The corner flags are single bits 1, 2, 4 and 8, so any mix can be OR-ed into corners; the
	 * default of 15 rounds all four.
	 */
	private static int CORNER_TOP_LEFT = 1;
	private static int CORNER_TOP_RIGHT = 1 << 1;
	private static int CORNER_BOTTOM_LEFT = 1 << 2;
	private static int CORNER_BOTTOM_RIGHT = 1 << 3;
	private int corners = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;
	private float aspectRatio;
	private boolean dirty = false;

	public RoundAngleImageView(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {

			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);

			// When attributes are present but a radius is absent, the radius keeps the raw default
			// of 5 pixels unscaled. Only the no-attribute branch below scales 5 by density.
			radiusX = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_radiusX, radiusX);
			radiusY = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_radiusY, radiusY);
			borderWidth = a.getDimension(R.styleable.RoundAngleImageView_borderWidth, borderWidth);
			aspectRatio = a.getFloat(R.styleable.RoundAngleImageView_aspectRatio, aspectRatio);
			corners = a.getInt(R.styleable.RoundAngleImageView_corners, corners);

			a.recycle();
		} else {
			float density = context.getResources().getDisplayMetrics().density;

			// Example: a density of 3 turns the default 5 into 15 px radii.
			radiusX = (int) (radiusX * density);
			radiusY = (int) (radiusY * density);
		}

		cornerPaint = new Paint();
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setAntiAlias(true);
		// DST_OUT clears destination pixels wherever this paint draws, so corner areas become
		// transparent; the colour only supplies coverage.
		cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		bitmapPaint = new Paint();
		bitmapPaint.setXfermode(null);

		borderPaint = new Paint();
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth / 2);
		borderPaint.setAntiAlias(true);

		outlinePaint = new Paint();
		outlinePaint.setColor(Color.WHITE);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(borderWidth / 2);
		outlinePaint.setAntiAlias(true);
	}

	private Paint cornerPaint;
	private Paint bitmapPaint;
	private Paint borderPaint;
	private Paint outlinePaint;

	@Override
	public void draw(Canvas canvas) {

		// Skipped before layout, because Bitmap.createBitmap rejects a zero width or height.
		if (getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);

		super.draw(c);

		// Each corner path goes from one edge point a radius away, to the corner, to the other
		// edge point, and back along a quarter arc of a 2rx by 2ry oval. Filling it erases only
		// the part outside the curve. With rx = ry = 10, the top-left cut lies between (0,0) and
		// the arc of the oval (0,0,20,20).
		if ((corners & CORNER_TOP_LEFT) != 0) {
			Path p = new Path();
			p.moveTo(0, radiusY);
			p.lineTo(0, 0);
			p.lineTo(radiusX, 0);
			p.arcTo(new RectF(0, 0, radiusX << 1, radiusY << 1), -90, -90);
			p.close();
			c.drawPath(p, cornerPaint);
		}

		if ((corners & CORNER_TOP_RIGHT) != 0) {
			Path p = new Path();
			p.moveTo(getWidth(), radiusY);
			p.lineTo(getWidth(), 0);
			p.lineTo(getWidth() - radiusX, 0);
			p.arcTo(new RectF(getWidth() - (radiusX << 1), 0, getWidth(), (radiusY << 1) + 0), -90, 90);
			p.close();
			c.drawPath(p, cornerPaint);
		}

		if ((corners & CORNER_BOTTOM_LEFT) != 0) {
			Path p = new Path();
			p.moveTo(0, getHeight() - radiusY);
			p.lineTo(0, getHeight());
			p.lineTo(radiusX, getHeight());
			p.arcTo(new RectF(0, getHeight() - (radiusY << 1), (radiusX << 1) + 0, getHeight()), 90, 90);
			p.close();
			c.drawPath(p, cornerPaint);
		}

		if ((corners & CORNER_BOTTOM_RIGHT) != 0) {
			Path p = new Path();
			p.moveTo(getWidth() - radiusX, getHeight());
			p.lineTo(getWidth(), getHeight());
			p.lineTo(getWidth(), getHeight() - radiusY);
			p.arcTo(new RectF(getWidth() - (radiusX << 1), getHeight() - (radiusY << 1), getWidth(), getHeight()), 0, 90);
			p.close();
			c.drawPath(p, cornerPaint);
		}
		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		// The bitmap is created and freed on every draw, so nothing is kept between frames.
		bitmap.recycle();
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // aspectRatio is height over width, and the height spec is ignored: width 300 with ratio
        // 0.5 measures 300x150. The default of 0 falls back to normal measuring.
        if (aspectRatio > 0.001) {
            int width = MeasureSpec.getSize(widthMeasureSpec);

            int height = (int)(width * aspectRatio);
            setMeasuredDimension(width, height);
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
