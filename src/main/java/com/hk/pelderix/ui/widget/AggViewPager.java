/*
 * ViewPager whose swiping can be turned off: while locked it neither intercepts nor handles
 * touches, so children still receive them and setting the page from code still works.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AggViewPager extends ViewPager {

	private boolean swipeLocked = false;

	public AggViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AggViewPager(Context context) {
		super(context);
	}

	/**
	 * 启用或禁止滑动
	 * 
	 * @param isLock 是否禁止
	 */
	public final void lockSwipe(boolean isLock) {
		swipeLocked = isLock;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false lets child views keep the touch stream.
		return swipeLocked ? false : super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return swipeLocked ? false : super.onTouchEvent(event);
	}

}
