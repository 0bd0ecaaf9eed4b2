package com.hk.pelderix.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Parameters for construct dialogs
 */
final class DialogParams {

	// 监听器
	ConfirmListener negativeListener;
	/**
	 * ConfirmDialog.onDestroy nulls all listeners, so a params object reused after that has lost
	 * them.
	 */
	ConfirmListener positiveListener;
	ConfirmListener neutralListener;
	DialogInterface.OnDismissListener dismissListener;

	// 默认显示按钮
	boolean showButtons = true;
	// 第三个按钮
	boolean thirdButtonEnabled = false;
	// 不可取消
	boolean cancelable = false;
	// 点击外部可取消
	boolean cancelableOnTouchOutside = true;
	// 标题
	String title = null;
	// 内容消息
	String message = null;
	// 积极按钮
	String positiveText = null;
	// 消极按钮
	String negativeText = null;
	// 中立按钮
	String inputHint = null;
	// 自定义内容布局
	View customView = null;
}
