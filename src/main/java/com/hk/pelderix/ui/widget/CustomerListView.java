/*
 * ListView that records the raw vertical position of the touch on down, up and cancel, and clears
 * it to -1 on other actions. Every event still goes to normal ListView handling.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustomerListView extends ListView {

	/**
	 * -1 means no position is recorded; the next event then records its own.
	 */
	private float lastTouchY = -1;

	public CustomerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomerListView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastTouchY == -1) {
			lastTouchY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = ev.getRawY();
			break;
		case MotionEvent.ACTION_CANCEL:
			lastTouchY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			lastTouchY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A negative value means the finger has moved up since the last recorded position.
			final float y = ev.getRawY() - lastTouchY;
			if (y < -20) {
			}
			break;
		default:
			lastTouchY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		super.setOnScrollListener(l);
	}

}
