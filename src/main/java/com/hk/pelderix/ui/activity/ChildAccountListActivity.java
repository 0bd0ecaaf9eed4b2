/*
 * Hosts ChildAccountFragment for sub-accounts and opens an add-account dialog from its right
 * button. showAddAccountDialog builds that dialog from a custom layout, wires watchers to the
 * name, phone and password fields, and wires listeners for sending a code and for submitting.
 * addChildAccount shows the shared loading dialog and posts the account via StoreApi with a
 * handler that receives the dialog. isInputComplete holds the input rule for the dialog.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.ChildAccountFragment;

/**
 * 子账号管理列表界面
 */
public class ChildAccountListActivity extends BaseFragmentActivity {

	/**
	 * Created on the first submit and reused on later ones.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Kept from createFragment so the activity can reach the fragment it created.
	 */
	ChildAccountFragment childAccountFragment;

	/**
	 * Overwritten each time the dialog opens, so it always points at the newest dialog's next_step
	 * button.
	 */
	Button submitButton;

	static void showAddAccountDialog(ChildAccountListActivity activity) {
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_add_child_account, null);
		EditText nameEdit = (EditText) dialogView.findViewById(R.id.account_name);
		EditText phoneEdit = (EditText) dialogView.findViewById(R.id.store_phone);
		EditText pwdEdit = (EditText) dialogView.findViewById(R.id.pwd);
		activity.submitButton = (Button) dialogView.findViewById(R.id.next_step);
		activity.submitButton.setOnClickListener(new ChildPhoneClickListener(activity, phoneEdit));
		View confirmView = dialogView.findViewById(R.id.input_code);
		// Each watcher gets the confirm view and all three fields, so an edit in any field can
		// re-check every input.
		nameEdit.addTextChangedListener(new ChildAccountAddWatcher(activity, confirmView, nameEdit, phoneEdit, pwdEdit));
		phoneEdit.addTextChangedListener(new ChildAccountEditWatcher(activity, confirmView, nameEdit, phoneEdit, pwdEdit));
		pwdEdit.addTextChangedListener(new ChildAccountEnableWatcher(activity, confirmView, nameEdit, phoneEdit, pwdEdit));
		// Cancelling is turned off on both the builder and the built dialog, and the close button
		// is hidden.
		MessageDialog dialog = new MessageDialogBuilder().setCancelable(false).setCustomView(dialogView)
				.setButtonsVisible(true).setTitleRes(R.string.add_child_account).setCloseButtonVisible(false).build();
		dialog.setCancelable(false);
		dialog.showDialog(activity.getSupportFragmentManager());
		// Attached after the dialog is built because the submit listener needs that dialog
		// instance.
		confirmView.setOnClickListener(new ChildAccountSubmitListener(activity, nameEdit, phoneEdit, pwdEdit, dialog));
	}

	static void sendVerifyCode(ChildAccountListActivity activity, String phone) {
		// A 60-second countdown ticking every second starts before the code request is sent.
		new SmsCountDownTimer(activity, 60000L, 1000L).start();
		StoreApi.sendVerifyCode(phone, new ChildAccountResponseHandler(activity));
	}

	static void addChildAccount(ChildAccountListActivity activity, String account, String phone,
			String password, MessageDialog dialog) {
		if (activity.loadingDialog == null) {
			activity.loadingDialog = new LoadingDialog(activity);
		}
		activity.loadingDialog.show();
		StoreApi.addChildAccount(account, phone, password, new ChildAccountDialogResponseHandler(activity, dialog));
	}

	static boolean isInputComplete(ChildAccountListActivity activity, EditText nameEdit, EditText phoneEdit,
			EditText pwdEdit) {
		// All three fields must be non-empty after trimming, and the phone must be 11 characters
		// before trimming. So " 1234567890" passes: it trims to 10 digits but counts 11 with the
		// space.
		return !TextUtils.isEmpty(pwdEdit.getText().toString().trim())
				&& !TextUtils.isEmpty(phoneEdit.getText().toString().trim())
				&& !TextUtils.isEmpty(nameEdit.getText().toString().toString().trim())
				&& phoneEdit.getText().toString().length() == 11;
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.title_activity_employee);
	}

	@Override
	protected final BaseFragment createFragment() {
		childAccountFragment = new ChildAccountFragment();
		return childAccountFragment;
	}

	@Override
	protected final String getRightButtonText() {
		return getString(R.string.user_manage);
	}

	@Override
	protected final boolean hasRightButton() {
		return true;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Looked up in onPostCreate, once the base class has set the layout that holds the button.
		findViewById(R.id.b20_btn_right).setOnClickListener(new ChildAccountClickListener(this));
	}

}
