/*
 * Page indicator that draws count dots in one row, using a different bitmap for the selected dot.
 * setCount sizes the view to fit the dots, setSelectedIndex redraws, and onDraw places the dots
 * left to right, centred vertically. The unselected bitmap sets the dot size.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hk.pelderix.R;

public class ImageIndexUtil extends View {

	private Paint paint;
	private int selectedIndex;
	private Canvas canvas;
	private int count;

	private Bitmap selectedBitmap;
	private Bitmap unselectedBitmap;

	private int bitmapWidth;
	private int bitmapHeight;

	private LinearLayout.LayoutParams layoutParams;

	/**
	 * Gap between dots in raw pixels, not scaled by screen density.
	 */
	private int spacing;
	private int totalWidth;
	private int totalHeight;

	public ImageIndexUtil(Context context) {
		super(context);
		this.selectedIndex = 0;
		spacing = 8;

		layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		paint = new Paint();
		initBitmaps(context);
	}

	public ImageIndexUtil(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.selectedIndex = 0;
		spacing = 8;

		layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		paint = new Paint();

		initBitmaps(context);
	}

	private void initBitmaps(Context context) {
		selectedBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.scan_index_selected);
		unselectedBitmap = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.scan_index_event);

		bitmapWidth = unselectedBitmap.getWidth();
		bitmapHeight = unselectedBitmap.getHeight();

		setLayoutParams(layoutParams);
	}

	public final void setCount(int count) {
		this.count = count;
		// For example, 3 dots 20 px wide with 8 px spacing give 3*20 + 8*2 = 76 px; the height is
		// twice a dot's height so the row sits centred.
		totalWidth = bitmapWidth * count + spacing * (count - 1);
		totalHeight = bitmapHeight * 2;

		layoutParams.width = totalWidth;
		layoutParams.height = totalHeight;

		setLayoutParams(layoutParams);

	}

	public final void setSelectedIndex(int index) {
		selectedIndex = index;
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;

		// The size is read back from the view, since the parent may size it differently from what
		// setCount asked for.
		totalWidth = this.getWidth();
		totalHeight = this.getHeight();

		int sIndex = selectedIndex;

		for (int i = 0; i < count; i++) {
			// An index outside 0 to count-1 leaves every dot unselected.
			if (i == sIndex) {
				this.canvas.drawBitmap(selectedBitmap,
						(bitmapWidth + spacing) * i,
						(totalHeight - bitmapHeight) / 2, paint);
				continue;
			}

			this.canvas.drawBitmap(unselectedBitmap,
					(bitmapWidth + spacing) * i,
					(totalHeight - bitmapHeight) / 2, paint);
		}

	}

}
