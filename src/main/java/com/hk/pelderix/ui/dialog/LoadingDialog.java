/*
 * ProgressDialog with the loadingDialog style whose content is a layout with an animated image;
 * onCreate inflates it and starts the animation. The public one-argument constructor gives a
 * dialog that a touch outside can cancel. The three-argument one gives a dialog that cannot be
 * cancelled at all.
 */
package com.hk.pelderix.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.util.Logger;

/**
 * {@link ProgressDialog} 封装
 *
 */
public final class LoadingDialog extends ProgressDialog {
	private ImageView loadingImage;

	public LoadingDialog(Context context) {
		// The loading string is looked up and handed to the private constructor, which does not
		// use it.
		this(context, context.getResources().getString(R.string.loading));
	}

	private LoadingDialog(Context context, String message) {
		super(context, R.style.loadingDialog);
		setCanceledOnTouchOutside(true);
	}

	/**
	 * 不可取消的加载框，参数未使用
	 * 
	 * @param context
	 * @param message
	 * @param canTouchCancel
	 */
	public LoadingDialog(Context context, String message, boolean canTouchCancel) {
		super(context, R.style.loadingDialog);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		Logger.info(getClass().getSimpleName(), (Object) "");
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_dialog);
		// The image's drawable must be an AnimationDrawable or the cast on the next line throws;
		// start then begins the frame animation.
		loadingImage = (ImageView) findViewById(R.id.loading_image);
		((AnimationDrawable) loadingImage.getDrawable()).start();
		Logger.info(getClass().getSimpleName(), (Object) "");
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Logger.info(getClass().getSimpleName(), (Object) "");
	}

}
