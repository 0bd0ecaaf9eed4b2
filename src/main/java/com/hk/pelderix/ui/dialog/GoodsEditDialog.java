/*
 * Dialog fragment that edits one goods record: newInstance stores the goods in the arguments,
 * onCreate reads it back, onCreateDialog inflates the layout into GoodsEditViews, and setupDialog
 * wires the listeners and fills the fields from the goods. Picking a photo or a category starts
 * another activity whose result returns through onActivityResult, updating photoFile, base64Image
 * or categoryId. Submit validates the inputs and sends them through StoreApi with an
 * UploadCallback, which shows and dismisses loadingDialog and closes this dialog on success.
 * PriceTextWatcher and StockTextWatcher keep the submit button enabled only while price and stock
 * are both filled.
 */
package com.hk.pelderix.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.ChooseGoodsCategoryActivity;
import com.hk.pelderix.ui.fragment.BaseDialogFragment;
import com.hk.pelderix.ui.multiselectimage.MultiImageSelectorActivity;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 商品修改
 *
 */
public final class GoodsEditDialog extends BaseDialogFragment implements
		View.OnClickListener {

	/**
	 * Created in setupDialog, then shown and dismissed by UploadCallback around the submit
	 * request.
	 */
	LoadingDialog loadingDialog;
	GoodsEditViews views = new GoodsEditViews();
	/**
	 * Set from the arguments in onCreate; submit reads goods.goods_id, so it must be non-null by
	 * the time submit is tapped.
	 */
	Goods goods = null;
	/**
	 * The goods' own category until another is picked; submit rejects any value of 0 or below.
	 */
	private int categoryId = -1;
	private File photoFile; // 选取的图片文件
	/**
	 * Stays null until a photo is picked, and is passed to addGoodsByCode as it is.
	 */
	private String base64Image; // 选取的图片文件的Base64的字符串

	/**
	 * The goods travels in the arguments bundle under EXTRA_GOODS, so the platform can hand it
	 * back when it recreates the fragment.
	 */
	public static GoodsEditDialog newInstance(Goods goods) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("EXTRA_GOODS", goods);
		GoodsEditDialog fragment = new GoodsEditDialog();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		StringBuilder sb = new StringBuilder();
		switch (requestCode) {
		case 103: // 商品图片
			if (resultCode == Activity.RESULT_OK && data != null) {
				Uri uri = UCrop.getOutput(data);
				Logger.debug(getClass().getSimpleName(), "选取的图片路径:" + uri);
				if (uri != null) {
					String imagePath = uri.toString().replace("file://", "");
					photoFile = new File(imagePath);
					if (photoFile != null && photoFile.exists()) {
						CommonUtils.loadImage(views.photoView, photoFile);
						Bitmap takePhotoBitmap = BitmapFactory.decodeFile(photoFile
								.getAbsolutePath());
						// The decoded bitmap is encoded by CommonUtils and prefixed as a JPEG data
						// URI; this string is what submit uploads.
						base64Image = "data:image/jpeg;base64,"
								+ CommonUtils.bitmapToBase64(takePhotoBitmap);
						views.photoView.setImageBitmap(takePhotoBitmap);
					}
				}
			}
			break;
		case 102: // 商品类别
			if (resultCode == Activity.RESULT_OK && data != null) {
				// The current id is the default, so a result that lacks the extra leaves the
				// selection unchanged.
				categoryId = data.getIntExtra(
						"RESULT_EXTRA_CATEGORY_ID", categoryId);
				String categoryName = data
						.getStringExtra("RESULT_EXTRA_CATEGORY_NAME");
				views.categoryView.setText(categoryName);
				views.categoryView.setTextColor(getResources().getColor(
						R.color.black6));
			}
			break;
		default:
			break;
		}
		Logger.debug(getClass().getSimpleName(), sb.toString());
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_imageview: // 关闭
			dismiss();
			break;
		case R.id.goods_photo_imageview: // 商品图片
			// Only goods whose can_upload_image is 1 open the picker; request 103 brings the
			// cropped image back to onActivityResult.
			if (goods != null && goods.can_upload_image == 1) {

				Intent intent = new Intent();
				intent.setClass(getActivity(), MultiImageSelectorActivity.class);
				intent.putExtra("select_count_mode", 0);
				intent.putExtra("show_camera", true);
				intent.putExtra("EXTRA_EDIT_AFTER_TAKE_PHOTO", true);
				startActivityForResult(intent, 103);
			}
			break;
		case R.id.goods_toggle_item:
			// Flips the selection; submit maps selected to state 0 and unselected to state 1.
			boolean isSelected = views.toggleView.isSelected();
			isSelected = !isSelected;
			views.toggleView.setSelected(isSelected);
			break;
		case R.id.goods_category_item: // 商品类别选择
			Intent intent = new Intent(getActivity(),
					ChooseGoodsCategoryActivity.class);
			// Passes the current id, the goods' own until another is picked, so the chooser can mark it.
			intent.putExtra("EXTRA_SELECTED_CATEGORY_ID", categoryId);
			startActivityForResult(intent, 102);
			break;
		case R.id.cancel_button: // 取消
			dismiss();
			break;
		case R.id.submit_button: // 提交
			String goodsPrice = views.priceInput.getText().toString();
			String goodsStock = views.stockInput.getText().toString();
			String goodsName = views.nameInput.getText().toString();
			String goodsSpec = views.sizeInput.getText().toString();
			// The second arguments are the fallbacks CommonUtils is given: 0f for the price and 0
			// for the stock.
			float price = CommonUtils.parseFloat(goodsPrice, 0f);
			int stock = CommonUtils.parseInt(goodsStock, 0);
			int state = views.toggleView.isSelected() ? 0 : 1;
			// The checks run in the order name, spec, category; the first one that fails shows its
			// toast and returns without sending anything.
			if (TextUtils.isEmpty(goodsName)) {
				ToastUtils.makeText(getActivity(), R.string.toast_goods_name,
						Toast.LENGTH_LONG).show();
				return;
			} else if (TextUtils.isEmpty(goodsSpec)) {
				ToastUtils.makeText(getActivity(), R.string.toast_goods_spec,
						Toast.LENGTH_LONG).show();
				return;
			} else if (categoryId <= 0) {
				ToastUtils.makeText(getActivity(),
						R.string.toast_please_select_goods_category,
						Toast.LENGTH_LONG).show();
				return;
			}

			// Sends the goods' id with the edited fields. UploadCallback shows the loading dialog
			// and, on success, dismisses this dialog.
			StoreApi.addGoodsByCode(goods.goods_id, goodsName, goodsSpec, price,
					stock, state, categoryId, base64Image, -1,
					new UploadCallback(this));
			break;
		default:
			break;
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			goods = (Goods) bundle.getSerializable("EXTRA_GOODS");
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// Builds a plain Dialog with no title bar and a transparent window background, so only the
		// inflated layout's own background shows.
		Dialog dlg = new Dialog(getActivity());
		dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dlg.setCanceledOnTouchOutside(true);
		dlg.setCancelable(false);
		// Passing the decor view as root without attaching lets the root's layout params be
		// resolved before setContentView adds the view.
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_fragment_goods_edit, (ViewGroup) dlg.getWindow()
						.getDecorView(), false);
		dlg.setContentView(v);
		views.photoView = (ImageView) v
				.findViewById(R.id.goods_photo_imageview);
		views.priceInput = (EditText) v.findViewById(R.id.goods_price_input);
		views.stockInput = (EditText) v.findViewById(R.id.goods_stock_input);
		views.submitButton = v.findViewById(R.id.submit_button);
		views.cancelButton = v.findViewById(R.id.cancel_button);
		views.toggleArea = v.findViewById(R.id.goods_toggle_item);
		views.toggleView = (ImageView) v.findViewById(R.id.goods_toggle_view);
		views.categoryRow = v.findViewById(R.id.goods_category_item);
		views.categoryView = (TextView) v.findViewById(R.id.goods_category_view);
		views.nameInput = (EditText) v.findViewById(R.id.goods_name_input);
		views.sizeInput = (EditText) v.findViewById(R.id.goods_spec_input);
		views.closeButton = v.findViewById(R.id.close_imageview);
		
		configureDialog(dlg);
		return dlg;
	}

	@Override
	public final void setupDialog(Dialog dialog, int style) {
		super.setupDialog(dialog, style);
		// loadingDialog is created here for UploadCallback. The views used below come from
		// onCreateDialog, which the support DialogFragment calls before setupDialog.
		loadingDialog = new LoadingDialog(getActivity());
		views.submitButton.setOnClickListener(this);
		views.cancelButton.setOnClickListener(this);
		views.toggleArea.setOnClickListener(this);
		views.photoView.setOnClickListener(this);
		views.categoryRow.setOnClickListener(this);
		views.closeButton.setOnClickListener(this);
		// The watchers re-evaluate whether submit is enabled whenever the price or stock text
		// changes.
		views.priceInput.addTextChangedListener(new PriceTextWatcher(this));
		views.stockInput.addTextChangedListener(new StockTextWatcher(this));
		if (goods != null) {
			// An uploadable goods shows the take-photo placeholder. Otherwise its stored image is
			// loaded, and tapping it does nothing, per onClick.
			if (goods.can_upload_image == 1) {
				views.photoView
						.setImageResource(R.drawable.take_photo_background_xhdpi);
			} else {
				CommonUtils.loadImage(views.photoView, goods.goods_image);
			}
			views.nameInput.setText(goods.goods_name);
			views.sizeInput.setText(goods.goods_size);
			// The category row is clickable only when can_edit_gc is 1.
			views.categoryRow.setEnabled(goods.can_edit_gc == 1);
			// Seeds categoryId with the goods' own category. For example, gc_id 5 passes submit's
			// categoryId > 0 check without a new pick, while gc_id 0 forces a pick.
			categoryId = goods.gc_id;
		}

	}

}
