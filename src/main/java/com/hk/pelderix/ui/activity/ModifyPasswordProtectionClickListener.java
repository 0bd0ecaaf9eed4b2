/*
 * Builds the list of identity checks open to the user from the activity's account safe state: a
 * bound mobile number and a bound security question. With no method it shows a toast. Otherwise it
 * opens a titled single-choice dialog, and that dialog's OK handler opens the chosen check.
 */
package com.hk.pelderix.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.ToastUtils;

import java.util.ArrayList;

final class ModifyPasswordProtectionClickListener implements View.OnClickListener {
    final ModifyPasswordProtectionActivity activity;

    ModifyPasswordProtectionClickListener(ModifyPasswordProtectionActivity modifyPasswordProtectionActivity) {
        activity = modifyPasswordProtectionActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(this.activity.safeState.member_mobile)) {
            arrayList.add(this.activity.getString(R.string.check_mobile));
        }
        // A question counts as bound only when question_bind equals 1.
        if (this.activity.safeState.question_bind == 1) {
            arrayList.add(this.activity.getString(R.string.check_password_question));
        }
        if (arrayList.size() == 0) {
            ToastUtils.makeText(this.activity, R.string.no_password_method, Toast.LENGTH_SHORT).show();
        } else {
            // The first item is preselected. The same list is given to the listener so it can turn
            // the selected index back into its label.
            new MessageDialogBuilder().setPositiveTextRes(R.string.ok).setNegativeTextRes(R.string.cancel).setShowTitle(true).setTitleRes(R.string.dialog_choose_password_method_title).setPositiveListener(new ModifyPasswordProtectionDialogListener(this, arrayList)).setItems(arrayList, 0, null).build().showDialog(this.activity.getSupportFragmentManager());
        }
    }
}
