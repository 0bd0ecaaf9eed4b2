/*
 * Screen for creating or editing a goods item: name, size, price, stock, bar code, category,
 * sub-category, free-delivery flag and images. onViewCreated binds the widgets, fills them from
 * the Goods passed in the arguments, and starts loading categories through CategoryLoadCallback2.
 * Results from the image cropper and the bar-code scanner return through onActivityResult.
 * Submitting validates the fields, gathers image file paths and hands them to ImageEncodeTask,
 * whose SaveGoodsCallback finishes the activity on success. The submitting flag and progressDialog
 * are shared with those helper classes.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.CategoryWithChild;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.CaptureActivity;
import com.hk.pelderix.ui.adapter.ImageListAdapter;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class GoodsEditFragment extends BaseFragment implements
		View.OnClickListener {
	ViewRefs views = new ViewRefs();
	/**
	 * Filled by CategoryLoadCallback2. It stays null until the first successful load, and until
	 * then the category button does nothing.
	 */
	List<CategoryWithChild.DataBean> categories;
	List<CategoryWithChild.DataBean.ChildrenClassBean> subCategories;
	/**
	 * Read from the arguments in onCreate. A null value means a new item is being created.
	 */
	Goods goods;
	LoadingDialog progressDialog;
	/**
	 * -1 means no category has been chosen yet, and submit rejects any value of 0 or below.
	 */
	int categoryId = -1;
	/**
	 * Set to true by ImageEncodeTask.onPreExecute and cleared by SaveGoodsCallback, so taps made
	 * while a save is in progress are ignored.
	 */
	boolean submitting = false;
	private ImageListAdapter imageAdapter;
	int subCategoryId = -1;
	/**
	 * Saved in onSaveInstanceState so that a scanned code survives recreation, and re-applied in
	 * onViewCreated after the goods' own bar code has been filled in.
	 */
	private String scanResult;

	private void submit() {
		if (submitting) {
			Logger.debug(getLogTag(), "已经提交过了，禁止重复提交");
			return;
		}
		final String goodName = views.nameEdit.getText().toString();
		// The view field names do not match their contents: priceEdit holds the size text and
		// codeEdit holds the price.
		final String goodSize = views.priceEdit.getText().toString();
		boolean success;
		final String testPrice = views.codeEdit.getText().toString();
		final String storage = views.stockEdit.getText().toString();
		// Text that does not parse falls back to 0, so it fails the price or stock check below
		// instead of throwing.
		final float price = CommonUtils.parseFloat(testPrice, 0f);
		final int goodsStorage = CommonUtils.parseInt(storage, 0);
		// The icon is selected when the goods is not free delivery, so the negation is the
		// free-delivery flag.
		success = !views.iconImage.isSelected();
		final int goodId = goods != null ? goods.goods_id : 0;
		final String barCode = views.hintText.getText().toString();
		// Checks run in a fixed order and only the first failure is shown. For example, the name
		// "A" (length 1) fails here even if every other field is empty.
		if (TextUtils.isEmpty(goodName) || goodName.length() < 2
				|| goodName.length() > 20) {
			ToastUtils.makeText(getActivity(), R.string.goods_name_error, Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(goodSize)) {
			ToastUtils.makeText(getActivity(), R.string.goods_size_empty, Toast.LENGTH_LONG).show();
			return;
		}
		if (categoryId <= 0) {
			ToastUtils.makeText(getActivity(), R.string.goods_category_empty, Toast.LENGTH_LONG).show();
			return;
		}
		if (goodsStorage <= 0) {
			ToastUtils.makeText(getActivity(), R.string.goods_storage_empty, Toast.LENGTH_LONG).show();
			return;
		}
		if (price <= 0f) {
			ToastUtils.makeText(getActivity(), R.string.goods_price_error, Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(barCode)) {
			ToastUtils.makeText(getActivity(), R.string.goods_bar_code, Toast.LENGTH_LONG).show();
			return;
		}
		if (imageAdapter.getImages().isEmpty()) {
			ToastUtils.makeText(getActivity(), R.string.goods_empty_image, Toast.LENGTH_LONG).show();
			return;
		}
		final ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < imageAdapter.getImages().size(); ++i) {
			final Goods.ImageEntity entity = (Goods.ImageEntity) imageAdapter.getImages().get(i);
			// A newly picked image has a local path. An image already on the server is found in
			// ImageLoader's disk cache, and one that is not cached is left out of the list.
			if (!TextUtils.isEmpty(entity.local_path)) {
				list.add(entity.local_path);
			} else {
				final File diskCache = ImageLoader.getInstance().getDiskCache()
						.get(entity.goods_image_full);
				if (diskCache != null && diskCache.exists()) {
					list.add(diskCache.getAbsolutePath());
				}
			}
		}
		new ImageEncodeTask(this, goodId, goodName, goodSize, price,
				goodsStorage, success, barCode).execute(new List[]{list});
	}

	private void showSubCategoryDialog(final String text) {
		if (subCategories != null && subCategories.size() > 0) {
			final List<String> items = new ArrayList<String>();
			int selectIndex = 0;
			for (int i = 0; i < subCategories.size(); ++i) {
				final CategoryWithChild.DataBean.ChildrenClassBean child = subCategories
						.get(i);
				items.add(child.gc_name);
				// Pre-selects the sub-category whose name matches the current text. Index 0 is the
				// default.
				if (!TextUtils.isEmpty(text) && text.equals(child.gc_name)) {
					selectIndex = i;
				}
			}
			new MessageDialogBuilder().setShowTitle(true)
					.setTitleRes(R.string.text_goods_subcategory)
					.setSecondDividerVisible(true)
					.setAltPositiveTextRes(R.string.ok)
					.setSecondaryListener(new ChildCategoryPickListener(this))
					.setItems(items, selectIndex, null).build()
					.showDialog(getFragmentManager());
			return;
		}
		// With no sub-categories known yet, this only starts a reload and shows no dialog, so the
		// user must tap again after the response arrives.
		loadCategories();
	}

	private void loadCategories() {
		StoreApi.getGoodsClassList(new CategoryLoadCallback2(this));
	}

	public void onActivityResult(final int n, final int n2, final Intent intent) {
		super.onActivityResult(n, n2, intent);
		switch (n) {
			case 1: {
				// -1 is Activity.RESULT_OK. Cancelled or empty results leave the current values
				// alone.
				if (n2 == -1 && intent != null) {
					categoryId = intent.getIntExtra("RESULT_EXTRA_CATEGORY_ID",
							categoryId);
					final String stringExtra = intent
							.getStringExtra("RESULT_EXTRA_CATEGORY_NAME");
					views.statusText.setText(stringExtra);
					views.statusText.setTextColor(getResources().getColor(
							R.color.text_color_orange));
				}
				break;
			}
			case 2: {
				if (n2 == -1 && intent != null) {
					final Uri result = UCrop.getOutput(intent);
					Logger.debug(getLogTag(), "选取的图片路径:" + result);
					final Goods.ImageEntity imageEntity = new Goods.ImageEntity();
					imageEntity.local_path = result.toString().replace("file://",
							"");
					// The first image added to an empty list is marked as the default image.
					if (imageAdapter.getImages().isEmpty()) {
						imageEntity.is_default = 1;
					}
					imageAdapter.setSingleImage(imageEntity);
				}
				break;
			}
			case 3: {
				if (n2 == -1 && intent != null) {
					scanResult = intent.getStringExtra("scan_result");
					views.hintText.setText(scanResult);
				}
				break;
			}
		}
	}

	public void onClick(final View view) {
		switch (view.getId()) {
			// This toggle is the only place the selected state changes after the form is filled,
			// and submit reads that state as the delivery flag.
			case R.id.deliver_with_no_fee: {
				views.iconImage.setSelected(!views.iconImage.isSelected());
				break;
			}
			case R.id.sellerNameSwitch: {
				if (categories != null && categories.size() > 0) {
					final List<String> items = new ArrayList<String>();
					final String charSequence = views.statusText.getText().toString();
					int selectIndex = 0;
					for (int i = 0; i < categories.size(); ++i) {
						final CategoryWithChild.DataBean allClassBean = categories.get(i);
						items.add(allClassBean.gc_name);
						if (!TextUtils.isEmpty(charSequence)
								&& charSequence.equals(allClassBean.gc_name)) {
							selectIndex = i;
						}
					}
					new MessageDialogBuilder().setShowTitle(true)
							.setTitleRes(R.string.text_goods_category)
							.setSecondDividerVisible(true)
							.setAltPositiveTextRes(R.string.ok)
							.setSecondaryListener(
									new CategoryPickListener(this, selectIndex))
							.setItems(items, selectIndex, null).build()
							.show(getChildFragmentManager(), getLogTag());
					return;
				}
				break;
			}
			case R.id.bar_code_scanning: {
				final Intent intent = new Intent(getActivity(), CaptureActivity.class);
				intent.putExtra("EXTRA_TITLE", getString(R.string.goods_hnt_scanning));
				startActivityForResult(intent, 3);
				break;
			}
			// The save, publish and commit-for-review buttons all run the same submit path.
			case R.id.btn_save:
			case R.id.btn_publish_goods:
			case R.id.btn_commit_review: {
				submit();
				break;
			}
			case R.id.addTimeIcon: {
				showSubCategoryDialog(views.actionText.getText().toString());
				break;
			}
		}
	}

	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		if (bundle != null) {
			scanResult = bundle.getString("scanResult", null);
		}
		final Bundle arguments = getArguments();
		if (arguments != null) {
			goods = (Goods) arguments.getSerializable("EXTRA_GOODS");
		}
	}

	@Override
	public View onCreateView(final LayoutInflater layoutInflater,
							 final ViewGroup viewGroup, final Bundle bundle) {
		return layoutInflater
				.inflate(R.layout.fragment_create_or_edit_goods, viewGroup, false);
	}

	public void onSaveInstanceState(final Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString("scanResult", scanResult);
	}

	public void onViewCreated(final View view, final Bundle bundle) {
		super.onViewCreated(view, bundle);
		views.recyclerView = (RecyclerView) findView(R.id.recyclerView);
		views.titleView = (TextView) findView(R.id.btn_publish_goods);
		views.headerView = findView(R.id.deliver_with_no_fee);
		views.nameEdit = (EditText) findView(R.id.dateText);
		views.priceEdit = (EditText) findView(R.id.placerText);
		views.stockEdit = (EditText) findView(R.id.phoneText);
		views.codeEdit = (EditText) findView(R.id.amountText);
		views.iconImage = (ImageView) findView(R.id.topImage);
		views.footerView = findView(R.id.sellerNameSwitch);
		views.statusText = (TextView) findView(R.id.timeInfo);
		views.hintText = (TextView) findView(R.id.typeText);
		findView(R.id.overLab);
		views.countText = (TextView) findView(R.id.btn_commit_review);
		views.amountText = (TextView) findView(R.id.rightTopIcon);
		views.unitText = (TextView) findView(R.id.btn_save);
		views.divider = (View) findView(R.id.bar_code_scanning);
		views.emptyView = findView(R.id.addTimeIcon);
		views.actionText = (TextView) findView(R.id.addTimeText);
		progressDialog = new LoadingDialog(getActivity());
		views.titleView.setOnClickListener(this);
		views.headerView.setOnClickListener(this);
		views.footerView.setOnClickListener(this);
		views.divider.setOnClickListener(this);
		views.amountText.setOnClickListener(this);
		views.unitText.setOnClickListener(this);
		views.countText.setOnClickListener(this);
		views.codeEdit.addTextChangedListener(new PriceTextWatcher(this));
		views.stockEdit.addTextChangedListener(new StorageTextWatcher(this));
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				getActivity(), 0, false);
		views.recyclerView.setLayoutManager(linearLayoutManager);
		imageAdapter = new ImageListAdapter();
		views.recyclerView.setAdapter(imageAdapter);
		imageAdapter.setClickListener(new GoodsImageClickListener(this));
		if (goods != null) {
			if (goods.goods_image_list != null
					&& !goods.goods_image_list.isEmpty()) {
				imageAdapter.addImages(goods.goods_image_list);
			}
			views.nameEdit.setText(goods.goods_name);
			views.priceEdit.setText(goods.goods_size);
			views.stockEdit.setText(String.valueOf(goods.goods_storage));
			// The price is shown with two decimals.
			views.codeEdit.setText(CommonUtils.formatDecimal(goods.goods_price, 2));
			views.hintText.setText(goods.bar_code);
			// The category id is taken from the goods only when it has a category name, so the
			// name shown and the id submitted stay paired.
			if (!TextUtils.isEmpty(goods.gc_name)) {
				categoryId = goods.gc_id;
				views.statusText.setText(goods.gc_name);
				views.statusText.setTextColor(
						getResources().getColor(R.color.text_color_orange));
			}
			if (!TextUtils.isEmpty(goods.c_name)) {
				subCategoryId = goods.c_id;
				views.actionText.setText(goods.c_name);
			}
			views.iconImage.setSelected(goods.free_delivery != 1);
		}
		if (scanResult != null) {
			views.hintText.setText(scanResult);
		}
		views.emptyView.setOnClickListener(this);
		// Categories are loaded every time the view is created, so the sub-categories for the
		// goods' category can be resolved from the response.
		loadCategories();
	}

	@Override
	public void onViewStateRestored(final Bundle bundle) {
		super.onViewStateRestored(bundle);
		if (bundle != null) {
			scanResult = bundle.getString("scanResult", null);
		}
	}
}
