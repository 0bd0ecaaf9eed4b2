/*
 * Handles the save-goods response for an ImageEncodeTask and reaches the edit fragment through the
 * task's owner field. On success it shows a toast, posts a CreateOrModifyGoodsSuccessEvent and
 * finishes the host activity. Both end hooks dismiss the progress dialog and clear the submitting
 * flag, so either one alone releases the form.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.CreateOrModifyGoodsSuccessEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class SaveGoodsCallback extends ApiCallback {
	private ImageEncodeTask task;

	SaveGoodsCallback(final ImageEncodeTask imageEncodeTask) {
		task = imageEncodeTask;
	}

	public final void onEnd() {
		super.onEnd();
		task.owner.progressDialog.dismiss();
		task.owner.submitting = false;
	}

	public final void onSuccess(final int n, final Header[] array, final byte[] bytes) {
		super.onSuccess(n, array, bytes);
		final SimpleResult1 simpleResultEntity = JsonParser.getInstance().parse(bytes, SimpleResult1.class);
		// isAdded ensures getString and getActivity are only used while the fragment is still
		// attached.
		if (isSuccess(simpleResultEntity, task.owner.getActivity()) && task.owner.isAdded()) {
			final String string = task.owner.getString(R.string.goods_save_success);
			ToastUtils.makeText(task.owner.getActivity(), string, Toast.LENGTH_LONG).show();
			EventBus.getDefault().post(
					new CreateOrModifyGoodsSuccessEvent(task.owner.goods == null,
							task.owner.categoryId, task.goodsId));
			Logger.debug(getTag(), string);
			task.owner.getActivity().finish();
		}
	}

	public final void onFinish() {
		super.onFinish();
		task.owner.progressDialog.dismiss();
		task.owner.submitting = false;
	}
}
