/*
 * Handles the reply to sending a verification mail, with its own loading dialog shown and hidden
 * around the request. On success, and only while the title text is still visible, it hides the
 * icon, tells the user the mail was sent to the stored address, and shows a divider and a
 * container whose click opens the code check screen.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.JsonParser;

final class ModifyProtectionEmailCallback extends ApiCallback {
    final ModifyProtectionEmailClickListener holder;
    /**
     * Created in the constructor for the listener's activity, so each callback has its own dialog.
     */
    private LoadingDialog loadingDialog;

    ModifyProtectionEmailCallback(ModifyProtectionEmailClickListener modifyProtectionEmailClickListener) {
        this.holder = modifyProtectionEmailClickListener;
        this.loadingDialog = new LoadingDialog(modifyProtectionEmailClickListener.activity);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // A title that is no longer visible skips the update, even when the send succeeded.
        if (isSuccess(JsonParser.getInstance().parse(responseBody, SimpleResult1.class), this.holder.activity) && this.holder.titleText.getVisibility() == View.VISIBLE) {
            this.holder.icon.setVisibility(View.GONE);
            this.holder.subtitleText.setText(R.string.mail_sended);
            this.holder.titleText.setText(this.holder.activity.getString(R.string.send_mail_to, this.holder.activity.safeState.email));
            View findViewById = this.holder.activity.findViewById(R.id.divider5);
            findViewById.setVisibility(View.VISIBLE);
            findViewById = this.holder.activity.findViewById(R.id.modify_password_email_container);
            findViewById.setVisibility(View.VISIBLE);
            findViewById.setOnClickListener(new ModifyProtectionCheckEmailListener(this));
        }
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        this.loadingDialog.dismiss();
    }

    @Override
    public final void showLoading() {
        super.showLoading();
        this.loadingDialog.show();
    }
}
