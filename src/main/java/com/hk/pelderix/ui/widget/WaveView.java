/*
 * Draws a water-wave fill inside a circle or rectangle. onSizeChanged paints two translucent sine
 * layers into a bitmap the size of the view and wraps it in a BitmapShader. onDraw scales and
 * shifts that shader by waveHeight and waveLevel, then fills the chosen shape, with an optional
 * border. Nothing is drawn until startAnimation(true) has been called and the view has been sized.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 显示波浪的视图
 */
public class WaveView extends View {
    /**
     * Both defaults are white with low alpha, so the two layers stack as lighter bands.
     */
    private static int DEFAULT_FIRST_COLOR = Color.parseColor("#26FFFFFF");
    private static int DEFAULT_SECOND_COLOR = Color.parseColor("#1AFFFFFF");
    private static int DEFAULT_SHAPE = WaveColors.DEFAULT_SHAPE;

    /**
     * 绘制波形填充的画笔
     */
    private Paint wavePaint;
    /**
     * 设置外围边框画笔
     */
    private Paint borderPaint;
    // 设置矩阵变化
    private Matrix shaderMatrix;
    private BitmapShader waveShader;

    private double angularStep;
    private float amplitude;
    private float centerY;
    private float viewWidth;

    private float waveHeight = 0.05f;
    private float waveScaleX = 1.0f;

    private float waveLevel = 0.5f;
    private float offsetX = 0.0f;
    /**
     * 波浪的第一种颜色
     */
    private int firstColor = DEFAULT_FIRST_COLOR;
    /**
     * 波浪的第二种颜色
     */
    private int secondColor = DEFAULT_SECOND_COLOR;

    private int shape = DEFAULT_SHAPE;

    public WaveView(Context context) {
        super(context);
        initPaints();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        shaderMatrix = new Matrix();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
    }

    public final void setShape(int shape) {
        this.shape = shape;
        this.invalidate();
    }

    /**
     * diameter is used as the stroke width. The paint is created on the first call, and until then
     * onDraw draws no border.
     */
    public final void setBorder(int diameter, int color) {
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(diameter);
        this.invalidate();
    }

    private boolean running = false;

    /**
     * Sets the running flag that onDraw requires before it draws anything.
     */
    public final void startAnimation(boolean start) {
        running = start;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (running && waveShader != null) {
            if (wavePaint.getShader() == null) {
                wavePaint.setShader(waveShader);
            }

            // Vertical scale is waveHeight relative to the 5% amplitude built into the bitmap,
            // around the centre line. At the default 0.05 the factor is 1; at 0.1 the wave is
            // twice as tall.
            shaderMatrix.setScale(
                    waveScaleX,
                    waveHeight / 0.05f,
                    0, centerY);
            shaderMatrix.postTranslate(
                    getWidth() * 0,
                    (0.5f - waveLevel) * getHeight());
            waveShader.setLocalMatrix(shaderMatrix);
            float border = 0;

            if (borderPaint != null) {
                border = borderPaint.getStrokeWidth();
            }
            // shape minus one indexes ColumnModeMapping.ordinalMap. An entry of 1 fills a circle,
            // 2 fills a rectangle, and any other value draws nothing.
            switch (ColumnModeMapping.ordinalMap[shape - 1]) {
                case 1: {
                    if (border > 0) {
                        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getWidth() - 1f * border) / 2f - 1f, borderPaint);
                    }
                    // The wave fill is inset by the border width so the stroke surrounds it.
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - border, wavePaint);
                }
                break;
                case 2: {
                    if (border > 0) {
                        canvas.drawRect(border / 2f, border / 2f, getWidth() - border / 2.0f - 0.5f, getHeight() - border / 2.0f - 0.5f, borderPaint);
                    }
                    canvas.drawRect(border, border, getWidth() - border, getHeight() - border, wavePaint);
                }
                break;
                default:
                    break;
            }
        } else {
            // Cleared while stopped; the next running draw sets it back from waveShader.
            wavePaint.setShader(null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // One full sine period spans the width. At width 200 the step is about 0.0314 rad per
        // column. At height 100 the amplitude is 5 px about y = 50, so column 50 sits at y = 55.
        angularStep = Math.PI * 2.0f / getWidth();
        amplitude = getHeight() * 0.05f;
        centerY = getHeight() * 0.5f;
        viewWidth = getWidth();
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(2.0f);
        paint.setAntiAlias(true);
        int i = 0;
        // One column past the view, so that index getWidth() is filled too.
        int width = getWidth() + 1;
        int height = getHeight() + 1;
        float[] waveYs = new float[width];
        paint.setColor(firstColor);
        for (; i < width; i++) {

            double f = i * angularStep;
            float f1 = (float) (centerY + amplitude * Math.sin(f));

            canvas.drawLine((float) i, f1, (float) i, height, paint);
            waveYs[i] = f1;
        }
        paint.setColor(secondColor);
        // The second layer reads heights a quarter width ahead, a quarter-period phase shift: at
        // width 200, column 0 takes waveYs[50]. The modulo by width + 1 wraps the index back to
        // the start.
        final int offset = (int) (viewWidth / 4.0f);
        i = 0;
        for (int x = 0; i < width; i++, x++) {
            canvas.drawLine((float) i, waveYs[(x + offset) % width], i, height, paint);
        }
        // REPEAT tiles the wave sideways. CLAMP extends the edge rows when the level shift moves
        // the bitmap up or down.
        waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        wavePaint.setShader(waveShader);
    }
}
