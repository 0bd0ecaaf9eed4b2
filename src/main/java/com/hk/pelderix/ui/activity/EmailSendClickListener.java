/*
 * Sends the trimmed code from its EditText, together with the owning CheckEmailCode page's email,
 * to StoreApi.checkMailCode. The CheckEmailResponseHandler it creates reads the owner field to act
 * on the reply.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.hk.pelderix.net.StoreApi;

final class EmailSendClickListener implements View.OnClickListener {
    private EditText emailInput;
    /**
     * Package-visible so that CheckEmailResponseHandler can reach the page's email and operator
     * through this listener.
     */
    final CheckEmailCode owner;

    EmailSendClickListener(CheckEmailCode owner, EditText text) {
        this.owner = owner;
        this.emailInput = text;
    }

    @Override
    public final void onClick(View view) {

        String emailCode = emailInput.getText().toString().trim();

        StoreApi.checkMailCode(owner.email, emailCode, new CheckEmailResponseHandler(this, emailCode));
    }
}
