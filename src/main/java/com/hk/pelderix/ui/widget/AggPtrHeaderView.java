/*
 * Header for a pull-to-refresh frame that shows a frame animation while preparing and a sliding
 * arrow while refreshing. onUIRefreshPrepare starts the loading animation, onUIRefreshBegin swaps
 * it for the arrow and animates the arrow across the container, and onUIReset stops both and
 * returns the arrow to its start. The arrow is moved back only in onUIReset.
 */
package com.hk.pelderix.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hk.pelderix.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class AggPtrHeaderView extends LinearLayout implements PtrUIHandler {

	private ImageView arrowView;
	private ImageView loadingView;
	private ViewGroup container;

	private ObjectAnimator arrowAnimator = null;

	public AggPtrHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public AggPtrHeaderView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.ptr_header_loading, this);

		arrowView = (ImageView) findViewById(R.id.arrow);
		loadingView = (ImageView) findViewById(R.id.loading);
		container = (ViewGroup) findViewById(R.id.container);
	}

	@Override
	public final void onUIRefreshComplete(PtrFrameLayout frame) {}

	@Override
	public final void onUIPositionChange(PtrFrameLayout frame, boolean refreshing, byte status,
			PtrIndicator ptrIndicator) {}

	@Override
	public final void onUIRefreshPrepare(PtrFrameLayout frame) {
		// The cast fails unless the loading image's drawable is an AnimationDrawable.
		AnimationDrawable ad = (AnimationDrawable) loadingView.getDrawable();
		ad.start();
	}

	@Override
	public final void onUIReset(PtrFrameLayout frame) {
		arrowView.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		AnimationDrawable ad = (AnimationDrawable) loadingView.getDrawable();
		ad.stop();
		arrowView.setTranslationX(0);
		// The animator is only cancelled here; a new one is created at each refresh begin.
		if (arrowAnimator != null) arrowAnimator.cancel();
	}

	@Override
	public final void onUIRefreshBegin(PtrFrameLayout frame) {
		arrowView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.INVISIBLE);
		int left = arrowView.getLeft();
		// The arrow travels from its current left edge to where its right edge meets the
		// container's inner right edge. For example, left 20, container right 500, right padding
		// 16 and arrow width 40 give 444 - 20 = 424 px.
		int right = container.getRight() - container.getPaddingRight() - arrowView.getWidth();
		int lengthForAnimation = right - left;
		arrowAnimator =
				ObjectAnimator.ofFloat(arrowView, View.TRANSLATION_X, new float[] {
						0,
						lengthForAnimation
				});
		arrowAnimator.setDuration(1300);
		arrowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		arrowAnimator.start();
	}
}
