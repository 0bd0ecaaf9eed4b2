/*
 * Turns the picked image files into base64 data URIs off the main thread and then sends the goods
 * fields to StoreApi.editVerifyFailGoods. onPreExecute marks the fragment as submitting and shows
 * its progress dialog. doInBackground encodes the files, and onPostExecute makes the request with
 * a SaveGoodsCallback, which resets that state when the request ends. The form values are copied
 * into fields when the task is built, so later edits to the form do not change a submission in
 * progress.
 */
package com.hk.pelderix.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.format.Formatter;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ImageEncodeTask extends AsyncTask {
	final int goodsId;
	final GoodsEditFragment owner;
	private boolean freeDelivery;
	private float price;
	private String size;
	private int storage;
	private String name;
	private String barcode;

	ImageEncodeTask(final GoodsEditFragment goodsEditFragment, final int goodsId, final String name,
					final String size, final float price, final int storage,
					final boolean freeDelivery, final String barcode) {
		owner = goodsEditFragment;
		this.goodsId = goodsId;
		this.name = name;
		this.size = size;
		this.price = price;
		this.storage = storage;
		this.freeDelivery = freeDelivery;
		this.barcode = barcode;
	}

	/**
	 * Only the first argument list is used. Each file is decoded and encoded as
	 * "data:image/jpeg;base64,..." in input order. A file that throws is skipped with a stack
	 * trace, so the result can be shorter than the input.
	 */
	private List<String> encodeImages(final List<String>... array) {
		final List<String> list = array[0];
		if (list.isEmpty()) {
			// An empty input yields null, and onPostExecute then sends a null image.
			return (List<String>) null;
		}
		final ArrayList<String> list2 = new ArrayList<String>();
		final StringBuilder sb = new StringBuilder();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); ++i) {
				try {
					final File file = new File(list.get(i));
					sb.append("[" + i + "] image file size : "
							+ Formatter.formatShortFileSize(MyApplication.getInstance(),
							file.length())).append("\n");
					list2.add("data:image/jpeg;base64,"
							+ CommonUtils.bitmapToBase64(BitmapFactory.decodeFile(list
							.get(i))));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		// Logs one size line per file, such as "[0] image file size : …", followed by a closing
		// line.
		sb.append("所有图片已转换为base64字符串");
		Logger.debug(owner.getLogTag(), sb.toString());
		return list2;
	}

	@Override
	protected Object doInBackground(final Object[] array) {
		return encodeImages((List<String>[]) array);
	}

	@Override
	protected void onPostExecute(final Object o) {
		final List list = (List) o;
		super.onPostExecute(list);
		if (owner.goods == null) {
			return;
		}
		// Only the first encoded image is sent.
		String data = null;
		if (list != null && list.size() > 0) {
			data = (String) list.get(0);
		}
		StoreApi.editVerifyFailGoods(owner.categoryId, goodsId, name,
				size, price, storage, freeDelivery, data, barcode,
				owner.subCategoryId, new SaveGoodsCallback(this));
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// This runs on the main thread before encoding starts, so a second submit is blocked right
		// away.
		owner.submitting = true;
		owner.progressDialog.show();
	}
}
