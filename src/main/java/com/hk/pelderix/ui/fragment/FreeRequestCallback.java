package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;

/**
 * Shared list callback for a BaseListFragment. It never uses the response cache, because
 * isCacheEnabled always returns false.
 */
final class FreeRequestCallback extends ApiCallback {

	private BaseListFragment owner;

	FreeRequestCallback(BaseListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel() {
		super.onCancel();
		Logger.info(owner.getLogTag(),
				(Object) ("cancel request " + this.getRequestURI()));
		if (owner.isDetached() || owner.isSuperseded(this)) {
			return;
		}
		// A cancelled request that is still current reaches the owner as an error with status 0
		// and no content or throwable.
		owner.onError(0, null, null);
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers,
			final byte[] response) {
		super.onSuccess(statusCode, headers, response);
		// A response that arrives after the fragment detached, or after a newer request of the
		// list was sent, is dropped before parsing, so nothing touches the fragment's views.
		if (owner.isDetached() || owner.isSuperseded(this)) {
			Logger.debug(
					owner.getLogTag(),
					owner.getClass().getSimpleName()
							+ " has detached to activity, do nothing");
			return;
		}
		String content = CommonUtils.bytesToString(response);
		SimpleResult1 result = owner.parseResult(content);
		boolean ok = owner.isResultValid(result);
		owner.onResponse(statusCode, headers, content, ok);
		// onResponse always runs. The page counter advances and the items are replaced only when
		// both isSuccess and isResultValid accept the result.
		if (isSuccess(result, owner.getActivity(), false, false) && ok) {
			owner.pageNumber++;
			owner.dataSource.setItems(owner.convertToList(result));
		}
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers,
			final byte[] response, final Throwable error) {
		super.onFailure(statusCode, headers, response, error);
		if (owner.isDetached() || owner.isSuperseded(this)) {
			Logger.debug(
					owner.getLogTag(),
					owner.getClass().getSimpleName()
							+ " has detached to activity, do nothing");
			return;
		}

		String content = CommonUtils.bytesToString(response);
		owner.onError(statusCode, content, error);
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Before each request the edit state gets the current item count, or 0 when the list is
		// null or empty.
		int newState = 0;
		if (owner.dataSource.getItems() != null
				&& owner.dataSource.getItems().size() > 0) {
			newState = owner.dataSource.getItems().size();
		}
		owner.updateSelectionState(newState);
	}

	@Override
	protected final boolean isCacheEnabled() {
		return false;
	}

	@Override
	public final String getTag() {
		return owner.getLogTag();
	}

}
