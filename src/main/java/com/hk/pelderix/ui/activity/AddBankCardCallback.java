/*
 * Handles the reply to an add-bank-card request for AddBankCardActivity, showing the shared
 * LoadingDialog in onStart and dismissing it in onFinish. An accepted result moves the screen from
 * the bank-card section to the protocol section and posts a success event. A rejected result shows
 * the server message, and one code together with data type 1 also reveals the name and identity
 * fields.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.AddBankCardItem;
import com.hk.pelderix.event.AddBankCarSuccessEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class AddBankCardCallback extends ApiCallback {

	private LoadingDialog dialog;
	private AddBankCardActivity activity;

	AddBankCardCallback(AddBankCardActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		AddBankCardItem result = JsonParser.getInstance().parse(responseBody,
				AddBankCardItem.class);
		if (isSuccess(result, activity, true)) {

			// On acceptance the bank layout is hidden and the protocol layout and next-step text
			// are shown, so the user reaches the next step without leaving this screen.
			activity.bankLayout.setVisibility(View.GONE);

			activity.protocolLayout.setVisibility(View.VISIBLE);

			activity.nextStepText.setVisibility(View.VISIBLE);

			// Subscribers on the default EventBus receive the event carrying the value 1.
			EventBus.getDefault().post(
					new AddBankCarSuccessEvent(1));
		} else {
			// A null result shows no toast; every non-null result shows its message in each branch
			// below.
			if (result != null && result.data != null) {
				if (result.getCode() == 80002) {
					// Only code 80002 with data.type 1 reveals the name and identity layouts and
					// focuses the card number field. Code 80002 with another type, or any other
					// code, only shows the message.
					if (result.data.type == 1) {
						ToastUtils.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
								.show();
						activity.nameLayout.setVisibility(View.VISIBLE);
						activity.identityLayout.setVisibility(View.VISIBLE);
						activity.cardNumberEdit.requestFocus();
					} else {
						ToastUtils.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					ToastUtils.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
							.show();
				}

			}else if (result != null) {
				ToastUtils.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
				.show();
			}

		}

	}

	@Override
	public final void onFinish() {
		super.onFinish();
		dialog.dismiss();
	}

	@Override
	public final void onStart() {
		super.onStart();
		dialog.show();
	}

}
