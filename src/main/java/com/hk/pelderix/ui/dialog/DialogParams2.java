package com.hk.pelderix.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import java.util.List;

/**
 * Parameters for {@link MessageDialog}, filled by {@link MessageDialogBuilder}
 */
final class DialogParams2 {

	// 监听器
	ButtonClickListener negativeListener;
	ButtonClickListener positiveListener;
	ButtonClickListener neutralListener;
	ButtonClickListener itemListener;
	DialogInterface.OnDismissListener dismissListener;

	// 默认显示按钮
	boolean showButtons = true;
	// 第三个按钮
	boolean thirdButtonEnabled = false;
	// 不可取消
	boolean cancelable = false;
	// 点击外部可取消
	boolean cancelableOnTouchOutside = true;
	boolean showTitle = true;
	boolean showCloseButton = false;
	boolean showImageButton = false;
	boolean dimBackground = false;
	boolean showItems = false;
	// 标题
	String title = null;
	// 内容消息
	String message = null;
	// 积极按钮
	String positiveText = null;
	// 消极按钮
	String negativeText = null;
	String altPositiveText = null;
	int progress = 0;
	// 列表选项，-1 为未选
	List<String> items = null;
	int selectedIndex = -1;
	// 自定义内容布局
	View customView = null;
}
