/*
 * Withdrawal screen. onCreate shows a LoadingDialog and requests the predeposit info with
 * WithdrawPointCallback. showBankInfo fills in the bank name with the card's last four digits,
 * enables submit only when a card number exists, sets the balance hint and parses the balance.
 * submitWithdraw checks the entered amount against that balance before calling
 * StoreApi.applyWithdraw with a WithdrawResultCallback. The agreement link opens
 * WithdrawalAgreementActivity with a title and EXTRA_TYPE 0.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.BankInfoItem;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

public class WithdrawPointActivity extends BaseActivity2 implements View.OnClickListener {
    private TextView titleText;

    //当前银行
    TextView pdcBankNameText;
    //提现金额
    TextView amountEdit;
    //提交按钮
    Button submitButton;
    //提现条约
    private TextView agreementText;
    //余额
    float balance;
    //提现金额
    float amount;
    //提醒
    String balanceHint;

    LoadingDialog loadingDialog;

    //弹出软键盘输入提现金额
    static void showKeyboard(WithdrawPointActivity activity) {
        ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(activity.amountEdit, 0);
    }

    //显示提现银行卡和可提现余额
    static void showBankInfo(WithdrawPointActivity activity, BankInfoItem item) {
        // A null item or null data changes nothing on screen and only logs, so submit keeps its
        // layout default state.
        if (item != null && item.data != null) {
            if (!TextUtils.isEmpty(item.data.pdc_bank_no)) {
                String bankNo = item.data.pdc_bank_no;
                // The number must have at least 4 characters, or substring throws. For a number
                // ending in "1234" the row reads "<bank name>(1234)".
                String lastFour = bankNo.substring(bankNo.length() - 4, bankNo.length());
                activity.pdcBankNameText.setText(item.data.pdc_bank_name + "(" + lastFour + ")");
                activity.submitButton.setEnabled(true);
            } else {
                activity.pdcBankNameText.setHint(activity.getString(R.string.please_no_card));
                // Without a card the submit button is disabled, so no withdrawal can be sent.
                activity.submitButton.setEnabled(false);
            }
            activity.balanceHint = activity.getResources().getString(R.string.remain_balance, item.data.predeposit);
            activity.amountEdit.setHint(activity.balanceHint);
            // Each call adds another amount watcher; none is removed here.
            activity.amountEdit.addTextChangedListener(new WithdrawAmountTextWatcher(activity));
            // An unparsable predeposit gives a balance of 0, so every later positive amount fails
            // the balance check.
            activity.balance = CommonUtils.parseFloat(item.data.predeposit, 0.0F);
        } else {
            Logger.debug(activity.getPageName(), "bankInfoItem is null, do nothing");
        }
    }

    //校验金额后提交提现申请
    static void submitWithdraw(WithdrawPointActivity activity) {
        String input = activity.amountEdit.getText().toString().trim();
        // Input is trimmed first, so only spaces count as empty.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.makeText(activity, R.string.toast_withdraw_wrong_number, Toast.LENGTH_LONG).show();
        } else {
            activity.amount = CommonUtils.parseFloat(input, 0.0F);
            // The negated test also rejects NaN, along with zero and negative values. With a
            // balance of 100, an input of "0" gets this toast, "150" is over the limit, and "100"
            // or "50" is sent.
            if (!(activity.amount > 0.0F)) {
                ToastUtils.makeText(activity, R.string.words_please_correct_amount, Toast.LENGTH_LONG).show();
            } else if (activity.amount > activity.balance) {
                ToastUtils.makeText(activity, activity.getResources().getString(R.string.over_withdraw), Toast.LENGTH_SHORT).show();
            } else {
                StoreApi.applyWithdraw(activity.amount, new WithdrawResultCallback(activity));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //提现协议
            case R.id.tv_agreement:
                Intent intent = new Intent(this, WithdrawalAgreementActivity.class);
                intent.putExtra("EXTRA_TITLE", getString(R.string.withdraw_agreement_title));
                // EXTRA_TYPE 0 travels with the title; BaseFragmentActivity copies both extras
                // into the web fragment's arguments.
                intent.putExtra("EXTRA_TYPE", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_activity_withdraw_point);

        //初始化
        titleText = (TextView) findViewCompat(R.id.b20_tv_title);
        pdcBankNameText = (TextView) findViewCompat(R.id.pdc_bank_name);
        amountEdit = (TextView) findViewCompat(R.id.amount_edit);
        submitButton = (Button) findViewCompat(R.id.pdc_sure);
        agreementText = (TextView) findViewCompat(R.id.tv_agreement);
        //设置标题
        titleText.setText(R.string.withdraw);
        //设置 查看提现协议监听
        agreementText.setOnClickListener(this);
        // The dialog is created only once, even if this code runs again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The dialog is shown before the request starts; nothing in this class dismisses it.
        loadingDialog.show();
        StoreApi.getMyPredeposit(new WithdrawPointCallback(this));

        //提交按钮
        submitButton.setOnClickListener(new WithdrawClickListener(this));
    }
}
