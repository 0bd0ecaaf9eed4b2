/*
 * Confirm handler of the inventory dialog. An empty field shows a toast and leaves the dialog
 * open. Otherwise the text is parsed and sent through GoodsListFragment2.modifyStorage for the
 * goods and row, and the dialog closes.
 */
package com.hk.pelderix.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

final class InventoryConfirmListener implements ButtonClickListener {

	private GoodsListFragment2 fragment;

	private EditText input;

	private Goods goods;

	private int position;

	InventoryConfirmListener(GoodsListFragment2 fragment, EditText input,
			Goods goods, int position) {
		this.fragment = fragment;
		this.input = input;
		this.goods = goods;
		this.position = position;
	}

	@Override
	public void onButtonClick(MessageDialog target, int buttonId) {
		String storage_num = input.getText().toString();
		if (TextUtils.isEmpty(storage_num)) {
			ToastUtils.makeText(fragment.getActivity(),
					R.string.common_input_inventory,
					Toast.LENGTH_LONG).show();
		} else {
			// 0 is the fallback handed to CommonUtils.parseInt; the text has already passed
			// through StorageTextWatcher2's number filter while being typed.
			int number = CommonUtils.parseInt(storage_num, 0);
			GoodsListFragment2.modifyStorage(fragment, goods.goods_id,
					number, position);
			target.dismiss();
		}
	}
}
