/*
 * Finishes a shelf delete. When the cancel request succeeds it drops the item at the fragment's
 * selectedPosition from GoodsTimeAdapter's backing list, redraws the list, shows a toast and
 * closes the confirmation dialog; on a network error it only closes the dialog.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.adapter.GoodsTimeAdapter;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class DeleteResponseCallback extends ApiCallback {

	/**
	 * The fragment is reached through parent.clickListener.fragment, so the selection read here is
	 * the one DeleteClickListener stored.
	 */
	private DeleteConfirmListener parent;

	private MessageDialog dialog;

	DeleteResponseCallback(DeleteConfirmListener parent, MessageDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
		super.onResponse(statusCode, headers, responseBody);
		SimpleResult1 result = JsonParser.getInstance()
				.parse(responseBody, SimpleResult1.class);
		if (isSuccess(result, parent.clickListener.fragment.getActivity())) {
			GoodsTimeAdapter adapter = parent.clickListener.fragment.adapter;
			int position = parent.clickListener.fragment.selectedPosition;
			// getItems() is edited directly, so the notifyDataSetChanged() that follows is what
			// makes the list view show the removal.
			adapter.getItems().remove(position);
			adapter.notifyDataSetChanged();
			ToastUtils.makeText(parent.clickListener.fragment.getActivity(),
					R.string.caption_already_delete,
					Toast.LENGTH_LONG)
					.show();
			// This callback dismisses the dialog only here or in onError.
			dialog.dismiss();
		}
	}

	@Override
	public void onError() {
		super.onError();
		dialog.dismiss();
	}
}
