package com.hk.pelderix.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;

/**
 * 确认框构造器, 通过链式调用灵活构造各种确认框
 * Create dialogs with this builder
 */
public final class ConfirmDialogBuilder {
	/**
	 * The application context keeps the builder from holding an activity. It is only used to look
	 * up default strings.
	 */
	private Context context = MyApplication.getInstance();
	private DialogParams params = new DialogParams();

	/**
	 * 创建确认框实例
	 *
	 * @return Dialog produced
	 */
	public final ConfirmDialog build() {
		// Empty button texts are replaced with the default strings at build time.
		if (TextUtils.isEmpty(params.positiveText)) {
			params.positiveText = context.getString(R.string.dialog_ok);
		}
		if (TextUtils.isEmpty(params.negativeText)) {
			params.negativeText = context.getString(R.string.dialog_cancel);
		}

		// The params object is handed over, not copied, so setters called after build change this
		// dialog's params.
		ConfirmDialog dialog = new ConfirmDialog();
		dialog.setParams(params);
		return dialog;
	}

	/**
	 * 自定义内容布局
	 * Custom dialog layout
	 *
	 * @param v Layout view
	 * @return builder itself
	 */
	public final ConfirmDialogBuilder setCustomView(View v) {
		params.customView = v;
		return this;
	}

	/**
	 * 点击积极按钮的回调
	 * Confirm listener
	 *
	 * @param listener Listener
	 * @return builder itself
	 */
	public final ConfirmDialogBuilder setPositiveListener(ConfirmListener listener) {
		params.positiveListener = listener;
		return this;
	}

	/**
	 * 设置标题
	 * Set title of the dialog
	 *
	 * @param message Text
	 * @return builder itself
	 */
	public final ConfirmDialogBuilder setTitle(String message) {
		params.title = message;
		return this;
	}

	/**
	 * 启用第三个按钮 (参数被忽略)
	 *
	 * @return builder itself
	 */
	public final ConfirmDialogBuilder setThirdButtonEnabled(boolean enable) {
		params.thirdButtonEnabled = true;
		return this;
	}

	/**
	 * 设置中立按钮的回调
	 * Neutral listener
	 *
	 * @param listener Listener
	 * @return builder
	 */
	public final ConfirmDialogBuilder setNeutralListener(ConfirmListener listener) {
		params.neutralListener = listener;
		return this;
	}
}
