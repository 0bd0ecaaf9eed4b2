/*
 * Shows and edits the store profile. onCreate binds the views, makes the four edit fields
 * read-only, requests the store info through StoreInfoCallback and registers for EventBus events.
 * showStoreInfo fills the fields from a StoreInfoItem, masking the mobile and bank numbers. The
 * edit button unlocks the fields and puts back the unmasked values. Save either finishes when
 * nothing changed or validates and sends StoreApi.modifyStoreInfo. The phone row opens
 * ChangeStorePhoneActivity with request code 111, and bank-card events adjust the shown card
 * count.
 */
package com.hk.pelderix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.MyCenterData;
import com.hk.pelderix.entity.StoreInfoItem;
import com.hk.pelderix.event.AddBankCarSuccessEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.LengthLimitWatcher;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class StoreInfoActivity extends BaseActivity2 implements View.OnClickListener {
    //头部标题
    private TextView titleText;
    //编辑按钮
    private Button editButton;
    //店铺名
    EditText storeNameEdit;
    //账户名
    EditText userNameEdit;
    //手机号
    private EditText mobileEdit;
    //联系电话
    EditText telEdit;
    //银行名字
    TextView bankNameText;
    //银行
    TextView bankNoText;
    //店铺地址
    TextView addressText;
    //联系方式所在的行整体
    private View mobileRow;
    //保存
    private Button saveButton;
    //银行卡数目
    TextView bankCountText;
    //店铺信息
    MyCenterData storeInfo;

    /**
     * Created in onCreate; not shown or dismissed anywhere in this class.
     */
    LoadingDialog loadingDialog;
    /**
     * Holds the unmasked server values. onClick reads its data directly, so it must be set before
     * edit or save is pressed.
     */
    StoreInfoItem storeInfoItem;

    /**
     * 屏蔽手机号中间四位
     */
    private void maskMobile(String mobile) {
        // Only values longer than 8 characters are masked, keeping the first 3 and last 4. For
        // example "13812345678" becomes "138****5678"; shorter or empty values are shown as they
        // are.
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 8) {
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length());
        }
        mobileEdit.setText(mobile);
    }

    /**
     * 显示店铺信息，银行卡号只保留前四位和后四位
     */
    static void showStoreInfo(StoreInfoActivity activity, StoreInfoItem item) {
        // The mobile field ends up holding the masked text, while storeInfoItem keeps the full
        // number.
        activity.maskMobile(item.data.mobile);
        if (!TextUtils.isEmpty(item.data.store_tel)) {
            activity.telEdit.setText(item.data.store_tel);
        }
        String bankNo = item.data.bank_no;
        // The bank number keeps its first 4 and last 4 characters with eight asterisks between
        // them. For example "1234567890123456" becomes "1234********3456"; numbers of 8 characters
        // or fewer are shown unmasked.
        if (!TextUtils.isEmpty(bankNo) && bankNo.length() > 8) {
            bankNo = bankNo.substring(0, 4) + "********" + bankNo.substring(bankNo.length() - 4, bankNo.length());
        }
        // A count of zero leaves the text empty, which onEventMainThread treats as zero.
        // Integer.parseInt throws if bank_count is not numeric.
        if (!TextUtils.isEmpty(item.data.bank_count) && Integer.parseInt(item.data.bank_count) > 0) {
            activity.bankCountText.setText(item.data.bank_count);
        }
        // The store name comes from the storeInfo intent extra, not from item, so that extra must
        // be present.
        activity.storeNameEdit.setText(activity.storeInfo.data.store_name);
        activity.userNameEdit.setText(item.data.user_name);
        activity.bankNoText.setText(bankNo);
        activity.bankNameText.setText(item.data.bank_name);
        activity.addressText.setText(item.data.store_address);
        // A new pre-draw listener is added every time this runs.
        activity.addressText.getViewTreeObserver().addOnPreDrawListener(new StoreInfoPreDrawListener(activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request code used when the mobile row is clicked.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            //提交成功后更新界面
            String phone = data.getStringExtra("RESULT_EXTRA_PHONE");
            if (storeInfoItem != null && storeInfoItem.data != null) {
                // Storing the new phone keeps the unchanged-check in save and the unmasked value
                // used in edit mode in step with the change.
                storeInfoItem.data.mobile = phone;
            }
            maskMobile(phone);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //修改联系方式
            case R.id.b20_btn_right:
                // The edit button is swapped for save, so edit mode can be entered only once per
                // screen.
                editButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);

                storeNameEdit.setFocusable(true);
                storeNameEdit.setFocusableInTouchMode(true);
                storeNameEdit.requestFocus();
                storeNameEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                Editable etext = storeNameEdit.getText();
                int position = etext.toString().length();
                //移动光标到最后
                storeNameEdit.setSelection(position);
                // The edit background marks a field as editable; onCreate leaves the fields
                // without it while they are read-only.
                storeNameEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.b20_bg_left_right_bottom));

                userNameEdit.setFocusable(true);
                userNameEdit.setFocusableInTouchMode(true);
                userNameEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                userNameEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.b20_bg_left_right_bottom));

                //修改手机号
                mobileEdit.setFocusable(true);
                mobileEdit.setFocusableInTouchMode(true);
                mobileEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                // The field showed the masked number, so the full one is restored before editing.
                mobileEdit.setText(storeInfoItem.data.mobile);
                mobileEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.b20_bg_left_right_bottom));

                telEdit.setFocusable(true);
                telEdit.setFocusableInTouchMode(true);
                telEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                // The telephone is replaced only when the server value is non-empty, so an empty
                // server value leaves the current text.
                if (!TextUtils.isEmpty(storeInfoItem.data.store_tel)) {
                    telEdit.setText(storeInfoItem.data.store_tel);
                }
                telEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.b20_bg_left_right_bottom));
                break;

            case R.id.b20_btn_save:
                String storeName = storeNameEdit.getText().toString();
                String userName = userNameEdit.getText().toString();
                String mobile = mobileEdit.getText().toString();
                String address = addressText.getText().toString();
                String tel = telEdit.getText().toString();
                // All five values must match the loaded ones for the screen to close without a
                // request. The store name is compared with storeInfo and the other four with
                // storeInfoItem.
                if (storeName.equals(storeInfo.data.store_name) && userName.equals(storeInfoItem.data.user_name) && mobile.equals(storeInfoItem.data.mobile) && address.equals(storeInfoItem.data.store_address) && tel.equals(storeInfoItem.data.store_tel)) {
                    finish();
                } else {
                    // Checks run in order and stop at the first failure, so only one toast is
                    // shown.
                    if (TextUtils.isEmpty(storeName)) {
                        ToastUtils.makeText(this, R.string.store_name_empty, Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils.makeText(this, R.string.user_name_empty, Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtils.makeText(this, R.string.mobile_empty, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The mobile must be exactly 11 characters; its content is not checked here.
                    if (mobile.length() != 11) {
                        ToastUtils.makeText(this, R.string.mobile_length_error, Toast.LENGTH_LONG).show();
                        return;
                    }
                    StoreApi.modifyStoreInfo(storeName, userName, mobile, address, tel, new StoreInfoSubmitCallback(this));
                }
                break;

            case R.id.layout_bank:
                startActivity(new Intent(this, BankCardListActivity.class));
                break;

            // Opened for a result so onActivityResult can update the number once the change
            // succeeds.
            case R.id.b20_rl_mobile:
                startActivityForResult(new Intent(this, ChangeStorePhoneActivity.class), 111);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_activity_info);
        // The serialized store data passed in by the caller; showStoreInfo and save both read its
        // store_name.
        storeInfo = (MyCenterData) getIntent().getSerializableExtra("EXTRA_STORE_INFO");
        titleText = (TextView) findViewCompat(R.id.b20_tv_title);
        editButton = (Button) findViewCompat(R.id.b20_btn_right);
        storeNameEdit = (EditText) findViewCompat(R.id.edit_store_name);
        userNameEdit = (EditText) findViewCompat(R.id.edit_user_name);
        mobileEdit = (EditText) findViewCompat(R.id.edit_mobile);
        telEdit = (EditText) findViewCompat(R.id.edit_store_tel);
        bankNameText = (TextView) findViewCompat(R.id.text_bank_name);
        bankNoText = (TextView) findViewCompat(R.id.text_bank_no);
        addressText = (TextView) findViewCompat(R.id.text_store_address);
        mobileRow = findViewCompat(R.id.b20_rl_mobile);
        saveButton = (Button) findViewCompat(R.id.b20_btn_save);
        bankCountText = (TextView) findViewCompat(R.id.bank_count);
        loadingDialog = new LoadingDialog(this);

        titleText.setText(getString(R.string.store_info));
        editButton.setVisibility(View.VISIBLE);
        editButton.setText(R.string.edit);
        editButton.setOnClickListener(this);
        mobileRow.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveButton.setVisibility(View.GONE);
        findViewCompat(R.id.layout_bank).setOnClickListener(this);

        // All four fields start non-focusable, which keeps them read-only until the edit button is
        // pressed.
        storeNameEdit.setFocusable(false);
        storeNameEdit.setFocusableInTouchMode(false);
        storeNameEdit.clearFocus();

        storeNameEdit.addTextChangedListener(new LengthLimitWatcher(getApplicationContext(), storeNameEdit, null, 20, R.string.store_name_length_hint));
        userNameEdit.setFocusable(false);
        userNameEdit.setFocusableInTouchMode(false);
        userNameEdit.clearFocus();

        // The user-name field reuses the store-name length hint string.
        userNameEdit.addTextChangedListener(new LengthLimitWatcher(getApplicationContext(), userNameEdit, null, 20, R.string.store_name_length_hint));
        mobileEdit.setFocusable(false);
        mobileEdit.setFocusableInTouchMode(false);
        mobileEdit.clearFocus();

        telEdit.setFocusable(false);
        telEdit.setFocusableInTouchMode(false);
        telEdit.clearFocus();
        // The info request starts before EventBus registration; onDestroy unregisters to balance
        // this register.
        StoreApi.getStoreInfo(new StoreInfoCallback(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(AddBankCarSuccessEvent event) {
        // A non-empty text is parsed as the current count, which throws if it is not numeric. For
        // example, a shown "2" with addCount 1 becomes "3", while a shown "1" with addCount -1
        // sums to 0 and clears the text.
        if (!TextUtils.isEmpty(bankCountText.getText().toString())) {
            int addBankCartCount = Integer.parseInt(bankCountText.getText().toString());
            if (event.addCount + addBankCartCount > 0) {
                bankCountText.setText(String.valueOf(addBankCartCount + event.addCount));
            } else {
                bankCountText.setText("");
            }
        } else {
            // With no count shown, only a positive addition is displayed; zero or a negative value
            // leaves the text empty.
            if (event.addCount > 0) {
                bankCountText.setText(String.valueOf(event.addCount));
            }
        }
    }
}
