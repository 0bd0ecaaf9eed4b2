/*
 * Draws the ImageView's drawable clipped to a bitmap mask that a subclass supplies through
 * createMask. onDraw draws the drawable into an offscreen layer and then draws the mask over it
 * with a shared DST_IN mode. The mask bitmap and the paint are cached between frames.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView
{
  /**
   * DST_IN keeps the destination pixels (the drawable) scaled by the source (mask) alpha, so areas
   * where the mask is transparent erase the image; one instance is shared by every MaskedImage.
   */
  private static final Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
  private Bitmap maskBitmap;
  private Paint maskPaint;
  private boolean drawFlag = false;

  public MaskedImage(Context paramContext)
  {
    super(paramContext);
  }

  public MaskedImage(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public MaskedImage(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public abstract Bitmap createMask();

  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    Drawable drawable = getDrawable();
    if (drawable == null)
      return;
    // Taken before the try so that the finally block restores to a valid count even when an
    // exception is thrown before saveLayer returns.
    int saveCount = paramCanvas.getSaveCount();
    try
    {
      if (this.maskPaint == null)
      {
        this.maskPaint = new Paint();
        this.maskPaint.setFilterBitmap(false);
        this.maskPaint.setXfermode(maskXfermode);
      }
      // Draw the drawable into an offscreen layer, then keep only the parts covered by the mask
      saveCount = paramCanvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), null, 31);
      // The drawable is stretched to the full view size so that the mask, drawn at the origin
      // below, lines up with it.
      drawable.setBounds(0, 0, getWidth(), getHeight());
      drawable.draw(paramCanvas);
      // The mask is built once and reused; createMask is called again only when no mask exists yet
      // or the cached one has been recycled.
      if ((this.maskBitmap == null) || (this.maskBitmap.isRecycled()))
        this.maskBitmap = createMask();
      paramCanvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.maskPaint);
    }
    catch (Exception e)
    {
      // Any failure while drawing is logged with the view id instead of being thrown, and the
      // finally block still restores the canvas.
      Log.e("MaskedImage", "Failed to draw masked image. View ID = " + getId(), e);
    }
    finally
    {
      // Restoring to the saved count composites the masked layer back onto the view's canvas.
      paramCanvas.restoreToCount(saveCount);
    }
  }
}
