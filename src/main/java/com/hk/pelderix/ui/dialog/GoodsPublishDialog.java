/*
 * Collects a price, a storage count and a size for one goods item and sends them to put the item
 * on sale. newInstance stores the goods and retains the fragment. onCreateDialog builds the window
 * and fills the shared PublishDialogViews holder and loadingDialog. The framework then calls
 * setupDialog, which pre-fills the inputs and attaches the click listeners and text watchers, so
 * the holder must already be filled. A confirm click checks the inputs and passes a
 * PublishCallback to StoreApi.addGoods; that callback shows and hides loadingDialog and dismisses
 * this dialog on success.
 */
package com.hk.pelderix.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.fragment.BaseDialogFragment;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.LengthLimitWatcher;
import com.hk.pelderix.util.ToastUtils;

public final class GoodsPublishDialog extends BaseDialogFragment implements View.OnClickListener {
	/**
	 * Filled in onCreateDialog and read by setupDialog and onClick; its views stay null until the
	 * dialog is created.
	 */
	private PublishDialogViews views = new PublishDialogViews();
	/**
	 * Package-visible so PublishCallback can read its name, goods_id and gc_id after the request
	 * returns.
	 */
	Goods goods = null;
	/**
	 * Created in onCreateDialog, then shown and dismissed by ProgressCallback around the publish
	 * request.
	 */
	LoadingDialog loadingDialog;

	/**
	 * 构建商品发布弹窗
	 * 
	 * @param goods
	 * @return
	 */
	public static GoodsPublishDialog newInstance(Goods goods) {
		GoodsPublishDialog dialog = new GoodsPublishDialog();
		dialog.goods = goods;
		// Keeps the goods field across configuration changes.
		dialog.setRetainInstance(true);
		return dialog;
	}

	/**
	 * 显示弹窗
	 */
	public final void showDialog(FragmentManager fragmentManager) {
		// The simple class name is the fragment tag, so every instance shares the tag
		// "GoodsPublishDialog".
		super.show(fragmentManager, this.getClass().getSimpleName());
	}

	@Override
	public void onDestroyView() {
		// A retained dialog must not be dismissed when its view is destroyed on recreation.
		if (getDialog() != null && getRetainInstance()) {
			getDialog().setDismissMessage(null);
		}
		super.onDestroyView();
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_button: {
			dismiss();
			break;
		}
		case R.id.choice_image_view: {
			// The image view's selected state serves as the check box value, and each tap flips
			// it.
			boolean checked = !views.checkBox.isSelected();
			views.checkBox.setSelected(checked);
			break;
		}
		case R.id.confirm_button: {
			// 确认上架时检查用户输入的数据合法性
			String priceString = views.priceInput.getText().toString();
			// The empty checks run in the order price, storage, size, and each one stops the
			// submit with its own toast, so only the first empty field is reported.
			if (TextUtils.isEmpty(priceString)) {
				ToastUtils.makeText(getContext(), R.string.tip_price, Toast.LENGTH_SHORT).show();
				break;
			}
			String storage = views.storageInput.getText().toString();
			if (TextUtils.isEmpty(storage)) {
				ToastUtils.makeText(getContext(), R.string.tip_storage, Toast.LENGTH_SHORT).show();
				break;
			}
			String sizeString = views.sizeInput.getText().toString();
			if (TextUtils.isEmpty(sizeString)) {
				ToastUtils.makeText(getContext(), R.string.tip_size, Toast.LENGTH_SHORT).show();
				break;
			}
			float priceFloat = CommonUtils.parseFloat(priceString, 0f);
			int storageInt = CommonUtils.parseInt(storage, 0);
			// A selected check box sends 0 and an unselected one sends 1.
			int supportStatus = views.checkBox.isSelected() ? 0 : 1;
			// The request is asynchronous; the dialog stays open until PublishCallback dismisses
			// it on a successful response.
			StoreApi.addGoods(goods.goods_id, priceFloat, storageInt, supportStatus, sizeString,
					new PublishCallback(this));
			break;
		}
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = new Dialog(getActivity());
		// 设置窗体无标题、透明背景
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(false);
		// 设置布局，并查找视图
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		ViewGroup v = (ViewGroup) dialog.getWindow().getDecorView();
		// Inflating against the decor view with attachToRoot false resolves the root's layout
		// params without attaching it; setContentView then adds the view.
		View rootLayout = inflater.inflate(R.layout.popwindow_goods_publish, v, false);
		dialog.setContentView(rootLayout);
		// 获取所有的输入框
		views.priceInput = (EditText) rootLayout.findViewById(R.id.price_edit_text);
		views.storageInput = (EditText) rootLayout.findViewById(R.id.storage_edit_text);
		views.sizeInput = (EditText) rootLayout.findViewById(R.id.size_edit_text);
		views.checkBox = (ImageView) rootLayout.findViewById(R.id.choice_image_view);
		// 获取显示上架提示的按钮
		rootLayout.findViewById(R.id.help_image_view);
		// 获取操作按钮
		views.cancelButton = rootLayout.findViewById(R.id.cancel_button);
		views.confirmButton = rootLayout.findViewById(R.id.confirm_button);
		views.checkBox = (ImageView) rootLayout.findViewById(R.id.choice_image_view);
		// 初始化loading弹窗
		loadingDialog = new LoadingDialog(getActivity());
		// 设置弹窗的样式
		configureDialog(dialog);
		return dialog;
	}

	@Override
	public final void setupDialog(Dialog dialog, int style) {
		super.setupDialog(dialog, style);
		// 设置数据
		if (goods != null) {
			views.priceInput.setText(String.valueOf(goods.goods_price));
			views.storageInput.setText(String.valueOf(goods.goods_storage));
			views.sizeInput.setText(goods.goods_size);
		}
		// 设置监听器
		views.cancelButton.setOnClickListener(this);
		views.confirmButton.setOnClickListener(this);
		views.checkBox.setOnClickListener(this);
		// 设置输入框的输入监听器
		views.priceInput.addTextChangedListener(new PriceWatcher(this));
		views.storageInput.addTextChangedListener(new StorageWatcher(this));
		views.sizeInput.addTextChangedListener(new LengthLimitWatcher(getContext(), views.sizeInput, null, 20,
				R.string.spec_length_toast));
	}

}
