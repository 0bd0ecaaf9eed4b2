package com.hk.pelderix.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * @hide 商品上架弹窗的视图持有者
 */
final class PublishDialogViews {
	/** 价格输入框对象 */
	EditText priceInput;
	/** 库存输入框对象 */
	EditText storageInput;
	/** 规格输入框对象 */
	EditText sizeInput;
	/** 可选择框对象 */
	ImageView checkBox;
	/** 取消按钮对象 */
	View cancelButton;
	/** 确定上架按钮对象 */
	View confirmButton;
}
